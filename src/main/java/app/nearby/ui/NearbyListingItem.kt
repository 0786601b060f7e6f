/*
 * Lazy-list extension that adds one animated, top-padded row per nearby listing, converts each
 * listing to card data and hands the clicked listing back to the caller.
 */
package app.nearby.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.driveup2.RowWithIconAndLabels
import app.listings.NearbyListing

/**
 * Adds one row per listing; a click passes the listing to [onClick].
 */
internal fun LazyListScope.listingItems(
    listings: List<NearbyListing>,
    onClick: (NearbyListing) -> Unit
) {
    // An empty list adds no rows, and animateItem animates insertion, removal and reordering of
    // these rows.
    items(listings) { listing ->
        RowWithIconAndLabels(
            modifier =
                Modifier
                    .animateItem()
                    .padding(top = dimensionResource(id = 2131166155)),
            data = listing.toDriveUpCardData(),
            icon = painterResource(id = 2131231355),
            onClick = { onClick(listing) }
        )
    }
}
