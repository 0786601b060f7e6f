@file:JvmName("ListingChecks")

package app.listing.data

import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing

/** [JpListing.isStartStopListing] called with the listing as its argument. */
fun isStartStopListing(listing: JpListing): Boolean = listing.isStartStopListing

/** [JpListing.hasEvCapabilities] called with the listing as its argument. */
fun hasEvCapabilities(listing: JpListing): Boolean = listing.hasEvCapabilities()
