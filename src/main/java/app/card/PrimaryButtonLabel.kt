/*
 * Draws the action button's label as centred text in the secondary brand colour. As a RowScope
 * extension, it can only be called inside a Row scope, such as a Button's content.
 */
package app.card

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import app.searchparking.theme.SemanticColors
import app.searchparking.theme.Typography

/** Label of the optional action button in [InputCard]. */
@Composable
fun RowScope.PrimaryButtonLabel(text: String) {
    // The text sizes to its content, so centring shows only across wrapped lines.
    Text(
        text = text,
        color = SemanticColors.secondaryBrandColor,
        style = Typography.titleEmphasisStyle,
        textAlign = TextAlign.Center
    )
}
