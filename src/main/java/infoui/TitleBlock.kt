/*
 * Draws a one-line, full-width header row on the brand background, with an optional leading icon
 * and the title both centered vertically; style and color default to the bold headline style and
 * the scrim color.
 */
package infoui

import com.soldevex.jp.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle

import app.checkout.ui.Colors.Brand
import app.checkout.ui.Colors.Overlay
import app.checkout.ui.Typography

/**
 * Screen title header block with an optional icon
 */
@Composable
fun TitleBlock(
    modifier: Modifier,
    title: String,
    style: TextStyle = Typography.headlineLargeBold,
    color: Color = Overlay.scrim,
    icon: Painter?
) {
    // The caller's modifier comes first, so any padding or size it carries wraps the fill and the
    // background added here.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Brand.brandLight)
    ) {
        // A null icon leaves out both the icon and its end spacing, so the title starts at the
        // row's edge.
        if (icon != null) {
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = dimensionResource(R.dimen.space_small))
            )
        }
        // maxLines is 1, so a long title never wraps onto a second line.
        Text(
            text = title,
            modifier = Modifier.align(Alignment.CenterVertically),
            color = color,
            maxLines = 1,
            style = style
        )
    }
}
