/*
 * Wraps OptionCardContent in a clickable rounded card that reports its ContentStyle when tapped. A
 * 0–1 progress becomes the icon height, the vertical spacing and the opacity, and all of these
 * shrink to zero as progress reaches 1.
 */
package app.compose

import com.soldevex.jp.R

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.util.lerp
import app.checkout.ui.Colors
import app.home.model.ContentStyle

@Composable
fun OptionCard(
    modifier: Modifier,
    type: ContentStyle,
    progress: Float,
    onClick: (ContentStyle) -> Unit) {
    val iconSmall = dimensionResource(id = R.dimen.padding_sm)
    val iconLarge = dimensionResource(id = R.dimen.padding_med)
    // Opacity falls linearly from 1 to 0 as progress rises, and it fades only the icon and
    // subtitle.
    val alphaProgress = 1f - progress
    // Example: at progress 0.25, iconSize = lerp(24, 0, 0.25) = 18 and alpha is
    // 0.75.
    val progressCollapsed = 24f
    val iconSize = lerp(progressCollapsed, 0f, progress)
    val iconTopPadding = lerp(progressCollapsed, 0f, progress)
    val iconBottomPadding =
        lerp(iconLarge.value, 0f, progress)
    // A click passes this card's own type, which lets the caller tell the options apart.
    Card(
        onClick = { onClick(type) },
        modifier = modifier,
        shape = RoundedCornerShape(iconSmall),
        colors = CardDefaults.cardColors(containerColor = Colors.Brand.brandLight)
    ) {
        OptionCardContent(iconLarge.value, iconSize, iconBottomPadding, iconTopPadding, type, alphaProgress)
    }

}
