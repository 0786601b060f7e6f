/*
 * Fetches a listing's availability for the searched time window and publishes it as the view
 * model's deal selection. For an all-day deal it also logs a daily-deal messaging event. It runs
 * as a suspend extension on ListingDetailsViewModel, using that view model's repository, default
 * search times and ampli.
 */
package app.feature.review

import app.analytics4.MessagingEvents
import app.providers2.isAllDayDeal
import app.viewstate.hide
import com.soldevex.data.model.Result
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.searchparking.data.model.SearchQuery
import com.soldevex.feature.searchparking.data.model.endDateTime
import com.soldevex.feature.searchparking.data.model.startDateTime

internal suspend fun ListingDetailsViewModel.listingDailyDealFetch(
    listing: JpListing,
    searchParams: SearchQuery?,
) {
    val result = listingRepository.getListingAvailability(
        listingId = listing.id,
        from = searchParams?.searchTimes?.startDateTime ?: defaultSearchTimes.start,
        to = searchParams?.searchTimes?.endDateTime,
        vehicleRegistration = searchParams?.searchId,
    )
    // This runs once the request returns, on success and failure alike, before any deal state is
    // set.
    hide()

    if (result is Result.Success) {
        dealSelection.value = result.value

        // The messaging event is only logged for all-day deals
        if (result.value.isAllDayDeal()) {
            // The price comes from the first alternative booking duration, which first() requires
            // to exist; it is passed as both the price and discountedPrice.
            val dailyDealPrice = result.value.alternativeBookingDurations.data.first().price.value
            ampli.logMessagingEvent(
                dailyDealPrice,
                MessagingEvents.Messaging.DAILY_DEAL,
                MessagingEvents.MessagingPageName.LISTING_DETAILS,
                discountedPrice = dailyDealPrice
            )
        }
    } else {
        // Any non-success result clears the selection, so observers do not keep a previous
        // listing's deal.
        dealSelection.value = null
    }
}
