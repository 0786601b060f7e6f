/*
 * Supplies a list item builder that draws an icon row with the no-places-nearby icon, a divider
 * and a standardPaddingDouble top padding; the Int argument is never read, so every index renders
 * the same row.
 */
package app.nearby.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.R
import app.driveup2.showIconRow

object ItemComposables {

    val itemContent: @Composable LazyItemScope.(Int) -> Unit = {
        showIconRow(
            icon = painterResource(id = R.drawable.ic_no_places_nearby),
            modifier = Modifier.animateItem().padding(top = dimensionResource(id = R.dimen.standardPaddingDouble)),
            showDivider = true,
        )
    }
}
