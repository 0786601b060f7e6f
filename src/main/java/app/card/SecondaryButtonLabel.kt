/*
 * Draws the submit button's label as centred text in the secondary button colour and label style.
 * As a RowScope extension, it can only be called inside a Row scope, such as a Button's content.
 */
package app.card

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.searchparking.theme.ButtonColors
import app.searchparking.theme.Typography

/** Label of the submit button in [InputCard]. */
@Composable
fun RowScope.SecondaryButtonLabel(text: String) {
    // The empty Modifier adds nothing, and the text sizes to its content, so centring shows only
    // across wrapped lines.
    Text(
        modifier = Modifier,
        text = text,
        color = ButtonColors.secondaryButtonColor,
        style = Typography.labelTextStyle,
        textAlign = TextAlign.Center
    )
}
