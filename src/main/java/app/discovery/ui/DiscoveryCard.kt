/*
 * Draws a clickable Material 3 card whose icon and label come from resources. Its height comes
 * from cardHeight, which adds iconSpacing, the same gap DiscoveryCardContent places between icon
 * and label.
 */
package app.discovery.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppColors

@Composable
fun DiscoveryCard(
    modifier: Modifier,
    onClick: () -> Unit,
    @StringRes
    titleRes: Int,
    @DrawableRes
    iconRes: Int,
) {
    val cornerRadius = dimensionResource(id = 2131166217)
    // The same font scale is passed to the content, where it sizes the icon.
    val fontScale = LocalDensity.current.fontScale
    val title = stringResource(id = titleRes)
    // clearAndSetSemantics drops the children's semantics, so a screen reader announces only the
    // title once for the whole card. At font scale 1 the height is 74 + 3 = 77 dp, and at 1.5 it
    // is 111 + 4.5 = 115.5 dp.
    Card(
        onClick = { onClick() },
        modifier = modifier
            .defaultMinSize(minHeight = 72.dp)
            .height(cardHeight())
            .clearAndSetSemantics { contentDescription = title },
        shape = RoundedCornerShape(cornerRadius),
        colors = CardDefaults.cardColors(containerColor = AppColors.CardBackground.color),
    ) {
        DiscoveryCardContent(modifier, iconRes, fontScale, title)
    }
}

// The card grows with the font scale so that icon and label keep fitting
@Composable
private fun cardHeight(): Dp = (74 * LocalDensity.current.fontScale).dp + iconSpacing()

/**
 * Shared with DiscoveryCardContent as the gap between icon and label. For example, at font scale 2
 * the gap is 6 dp.
 */
@Composable
internal fun iconSpacing(): Dp = (3 * LocalDensity.current.fontScale).dp
