/*
 * Draws centered text in the primary button colour with the body text style and keeps its case.
 * Unlike UpperCaseModifiedLabel, it does not uppercase the text or use the caption style.
 */
package app.card

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.searchparking.theme.ButtonColors
import app.searchparking.theme.Typography

internal class ColoredLabelButton(private val text: String) {
    @Composable
    fun Render() {
        Text(
            text = text,
            modifier = Modifier,
            color = ButtonColors.primaryButtonColor,
            textAlign = TextAlign.Center,
            style = Typography.bodyTextStyle
        )
    }
}
