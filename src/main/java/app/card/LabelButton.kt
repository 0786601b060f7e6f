/*
 * Draws centered button text in the theme's button text colour and button text style, without
 * changing its case.
 */
package app.card

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import app.searchparking.theme.Typography
import app.searchparking.theme.ThemeColors

internal class LabelButton(private val text: String) {
    @Composable
    fun Render() {
        Text(
            text = text,
            color = ThemeColors.buttonText,
            textAlign = TextAlign.Center,
            style = Typography.buttonTextStyle
        )
    }
}
