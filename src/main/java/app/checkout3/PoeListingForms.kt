package app.checkout3

import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing

/**
 * The listing in the form the checkout controller keeps. The controller and the screens now share
 * one listing model, so this is the listing itself.
 */
internal fun JpListing.asLegacyListingOld(): JpListing = this
