/*
 * Draws centered text uppercased with the root locale, so "ok" becomes "OK" whatever the device
 * language. It uses the button text colour and label style.
 */
package app.card

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import app.searchparking.theme.Typography
import app.searchparking.theme.ThemeColors
import java.util.Locale

internal class UpperCaseLabel(private val text: String) {
    @Composable
    fun Render() {
        Text(
            text = text.uppercase(Locale.ROOT),
            color = ThemeColors.buttonText,
            textAlign = TextAlign.Center,
            style = Typography.labelTextStyle
        )
    }
}
