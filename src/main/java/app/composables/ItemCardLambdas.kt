/*
 * Supplies cardLambda, a ColumnScope slot that draws CardContent.Content: a padded full-width
 * column holding an empty constraint layout and, below it, a rounded placeholder bar.
 */
package app.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.placeholder.placeholderBrush
import app.searchparking.theme.Dimens

/**
 * Card content: a full-width constraint layout followed by a 120x24 bar
 * filled with the placeholder brush.
 */
object ItemCardLambdas {
    object CardContent {
        @Composable
        fun ColumnScope.Content() {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimens.cardPadding)
            ) {
                // The layout has no children, so it adds only a full-width entry above the bar.
                ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                }
                // Top padding comes before width and height, so the gap sits above the bar and the
                // brush fills exactly 120 by 24 dp.
                Box(
                    modifier = Modifier
                        .padding(top = Dimens.cardPadding)
                        .width(120.dp)
                        .height(24.dp)
                        .background(placeholderBrush(), RoundedCornerShape(Dimens.cornerRadius))
                )
            }
        }
    }
    /**
     * run makes CardContent the receiver while the lambda's ColumnScope stays in scope. Content
     * needs both, because it is a ColumnScope extension declared inside CardContent.
     */
    val cardLambda: (@Composable ColumnScope.() -> Unit) = {
        CardContent.run {
            Content()
        }
    }
}
