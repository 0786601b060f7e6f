/*
 * Draws a tile with an icon followed by one line of text, both vertically centred and tinted with
 * the overlay content colour. The tile becomes clickable only when a handler is passed.
 */
package app.driveup2

import com.soldevex.jp.R

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.checkout.ui.Colors
import app.checkout.ui.Overlay
import app.checkout.ui.Typography

@Composable
fun IconTextRow(
    modifier: Modifier,
    text: String,
    icon: ImageVector,
    onClick: (() -> Unit)?,
) {
    // The clip comes before the background, so the background fills the rounded shape. Clickable
    // is added after both, so its press indication stays inside the clip. Padding comes last, so
    // the padded area also takes touches.
    var rowModifier = modifier
        .clip(RoundedCornerShape(dimensionResource(R.dimen.tile_corner_radius)))
        .background(Colors.tileBackground, RectangleShape)
    // Only clickable when a click handler is given
    if (onClick != null) {
        rowModifier = rowModifier.clickable { onClick() }
    }
    Row(
        modifier = rowModifier
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_xxsmall),
                vertical = dimensionResource(R.dimen.spacing_medium)
            )
    ) {
        // The 24dp size includes the end padding, so the glyph is drawn narrower and the padding
        // forms the gap before the text.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .padding(end = dimensionResource(R.dimen.spacing_medium))
                .align(Alignment.CenterVertically),
            tint = Overlay.content
        )
        Text(
            text = text,
            modifier = Modifier.align(Alignment.CenterVertically),
            color = Overlay.content,
            maxLines = 1,
            style = Typography.titleLargeBold
        )
    }
}
