package ek

/** The listener of a listing-by-slug request: the request class the listing data source already has for it. */
typealias ListingRequestCallback = app.listing.remote.TaskListingViaSlugRequest
