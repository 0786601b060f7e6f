/*
 * Loads review metadata for a listing into ratingMetadata and keeps it only when isValid() passes.
 * Invalid metadata or a non-success result sets null, clearing earlier ratings.
 */
package app.feature.review

import com.soldevex.data.model.Result
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import payment.isValid

internal suspend fun ListingReviewsViewModel.listingRatingsFetch(listing: JpListing) {
    val result = listingRepository.getListingReviewMetadata(listing.id)
    when (result) {
        is Result.Success -> {
            if (result.value.isValid()) ratingMetadata.value = result.value
            else ratingMetadata.value = null
        }
        else -> {
            ratingMetadata.value = null
        }
    }
}
