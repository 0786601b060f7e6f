/*
 * Lays out a 24 dp icon and a text label side by side, centred vertically, as the content that the
 * vector-icon IconTextButton passes to its shared button surface.
 */
package app.compose.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.searchparking.theme.ThemeColors

@Composable
internal fun IconTextContentLambda(
    iconSize: Float,
    icon: ImageVector,
    text: String,
    style: TextStyle?,
) {
    // iconSize sets only the horizontal gap between the icon and the text, so the default 8f from
    // IconTextButton gives an 8 dp space while the icon stays at 24 dp.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(iconSize.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        Text(
            text = text,
            color = ThemeColors.primaryBrandColor,
            style = style ?: LocalTextStyle.current,
        )
    }
}
