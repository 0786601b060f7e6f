/*
 * Supplies composable builders for items in the nearby list. Each is a LazyItemScope lambda that
 * takes an Int it never reads, so every index renders the same content. Two of them draw a
 * HeaderBlock with an icon, a title string, no subtitle and a transparent tint, and differ only in
 * icon, title and top padding. The third draws a plain title Text. All three take their start
 * padding from the padding32 dimension.
 */
package app.nearby.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R
import app.header.HeaderBlock
import app.searchparking.theme.AppTypography
import app.checkout.ui.Colors

object HeaderComposables {

    /**
     * Uses padding32 for both top and start.
     */
    val stickyHeaderContent: @Composable LazyItemScope.(Int) -> Unit = {
        val startPadding = dimensionResource(id = R.dimen.padding32)
        HeaderBlock.display(
            icon = painterResource(id = R.drawable.ic_dark_pin_currentlocation_checkout),
            title = stringResource(id = R.string.your_location_s),
            subtitle = null,
            tint = Color.Transparent,
            modifier = Modifier.padding(
                top = startPadding,
                start = startPadding,
            )
        )
    }

    val headerContent: @Composable LazyItemScope.(Int) -> Unit = {
        val topPadding = dimensionResource(id = 2131166162)
        val startPadding = dimensionResource(id = R.dimen.padding32)
        HeaderBlock.display(
            icon = painterResource(id = R.drawable.ic_nearby_menu),
            title = stringResource(id = R.string.nearby_place),
            subtitle = null,
            tint = Color.Transparent,
            modifier = Modifier.padding(
                top = topPadding,
                start = startPadding,
            )
        )
    }

    /**
     * Unlike the two headers, this item calls animateItem before padding and also pads its end
     * with padding32.
     */
    val titleContent: @Composable LazyItemScope.(Int) -> Unit = {
        val topPadding = dimensionResource(R.dimen.grid_2x)
        val startPadding = dimensionResource(R.dimen.padding32)
        Text(
            text = stringResource(R.string.nearby_parking_lots),
            modifier = Modifier.animateItem().padding(
                start = startPadding,
                top = topPadding,
                end = startPadding,
            ),
            color = Colors.Overlay.primary,
            style = AppTypography.title
        )
    }
}
