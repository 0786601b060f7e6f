/*
 * Lays out a card's tinted icon above its centred label, in a column that fills the card and is
 * centred vertically.
 */
package app.discovery.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.math.min
import theme.AppColors
import app.searchparking.theme.AppTypography

@Composable
fun ColumnScope.DiscoveryCardContent(
    modifier: Modifier,
    iconRes: Int,
    scale: Float,
    label: String,
) {
    // The modifier the card received is applied again to this column.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(iconSpacing(), Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Modifier.scale only changes how the icon is drawn, so its layout stays 24 dp. At font
        // scale 4 the scale is capped at 3, and the icon is drawn at 72 dp.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = label,
            // The icon follows the font scale, capped at three times its size
            modifier = Modifier.width(24.dp).height(24.dp).scale(min(scale, 3.0f)),
            colorFilter = ColorFilter.tint(AppColors.IconTint.color),
        )
        // The label also serves as the icon's content description, but the card's
        // clearAndSetSemantics hides both from accessibility.
        Text(
            text = label,
            color = AppColors.TextPrimary.color,
            textAlign = TextAlign.Center,
            style = AppTypography.appTypography.labelSmall,
        )
    }
}
