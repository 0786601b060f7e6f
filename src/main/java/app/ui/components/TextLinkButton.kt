package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.checkout.ui.Colors
import app.checkout.ui.Typography

/**
 * A borderless button that reads as a link: the text in the brand colour, set off from what is
 * above it by topPadding. A click runs onClick.
 */
@Composable
fun TextLinkButton(text: String, topPadding: Dp, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = Modifier.padding(top = topPadding)) {
        Text(text, style = Typography.titleLargeBold, color = Colors.brandPrimary)
    }
}
