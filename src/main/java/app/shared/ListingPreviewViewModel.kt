package app.shared

import app.analytics4.Ampli
import app.camera3.AnalyticsTracker
import app.listing.suspend.ListingRepository

/** The listing preview of the search screen, with the listing source and trackers it reports to. */
class ListingPreviewViewModel(
    val listingRepository: ListingRepository,
    val analytics: AnalyticsTracker,
    val ampli: Ampli,
)
