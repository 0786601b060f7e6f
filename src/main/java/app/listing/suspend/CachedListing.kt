package app.listing.suspend

import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing

/** A cache lookup's answer: the listing held for the id ([entityValue], null when none), or the error. */
data class CachedListing(val entityValue: JpListing?, val error: Exception?)
