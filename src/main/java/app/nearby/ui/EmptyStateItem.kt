/*
 * Extension on a lazy list scope that adds exactly one entry: a full-size column holding an
 * icon-and-label button, centered horizontally, whose clicks go straight to the caller's handler.
 */
package app.nearby.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.driveup2.IconLabelButton

/**
 * Adds a single item with an icon button centered horizontally.
 */
internal fun LazyListScope.emptyStateItem(onClick: () -> Unit) {
    // A count of one creates a single lazy item, and the content lambda ignores its index.
    items(1) {
        Column(modifier = Modifier.fillMaxSize()) {
            // align is usable here only because the call sits inside the Column's scope, which
            // centers the button across the column's width.
            IconLabelButton(
                modifier =
                    Modifier
                        .padding(dimensionResource(id = 2131166162))
                        .align(Alignment.CenterHorizontally),
                text = stringResource(id = 2132084908),
                icon = painterResource(id = 2131231312),
                onClick = onClick
            )
        }
    }
}
