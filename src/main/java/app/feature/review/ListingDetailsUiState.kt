/*
 * Immutable state for the listing details screen: listing, disruptions, search dates, price and
 * display flags. Every field has a default, so the no-argument instance is a valid start and
 * updates go through copy.
 */
package app.feature.review

import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import org.joda.time.DateTime
import payment.LegacyPrice
import payment.ListingDisruption

data class ListingDetailsUiState (
        val listing: JpListing? = null,
        val disruptions: List<ListingDisruption>? = null,
        val showPaymentInstructions: Boolean = false,
        val displayAsDataListing: Boolean = false,
        val startDate: DateTime? = null,
        val endDate: DateTime? = null,
        val price: LegacyPrice? = null,
        val availability: Int? = null,
        val evMode: Boolean = false,
        val showNonReservabilityForDriveUps: Boolean = true,
        val isUnavailable: Boolean = false,
)
