/*
 * Draws centered text uppercased with the root locale, in the primary button colour and caption
 * style. ActionCard uses it for its primary button.
 */
package app.card

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.searchparking.theme.ButtonColors
import app.searchparking.theme.Typography
import java.util.Locale

internal class UpperCaseModifiedLabel(private val text: String) {
    @Composable
    fun Render() {
        // Locale.ROOT avoids locale-specific casing rules, such as the Turkish dotted and dotless
        // i, so the output is the same on every device.
        Text(
            text = text.uppercase(Locale.ROOT),
            modifier = Modifier,
            color = ButtonColors.primaryButtonColor,
            textAlign = TextAlign.Center,
            style = Typography.captionTextStyle
        )
    }
}
