/*
 * Defines a closed set of view events: objects carry no payload, and data classes carry the
 * booking, listing, URL or search values an event needs. Because the interface is sealed, a `when`
 * over ViewEvent can be exhaustive without an else branch.
 */
package app.ui.events2

import app.providers2.SearchMetaData
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

sealed interface ViewEvent {

    /**
     * Each object is a single instance, so equality checks on these events compare identity.
     */
    object Idle: ViewEvent

    object Dismiss: ViewEvent

    object Back: ViewEvent

    object Refresh: ViewEvent

    object Retry: ViewEvent

    /**
     * Data classes compare by their fields, so two events with equal payloads are equal.
     */
    data class WebUrl(val url: String): ViewEvent
    data class BookingList(val page: Int?, val tab: String?): ViewEvent
    data class BookingDetails(val booking: Booking): ViewEvent
    data class ExtendBooking(val booking: Booking): ViewEvent
    data class ChangeBookingVehicle(val booking: Booking): ViewEvent
    data class RebookListing(val listingId: Int): ViewEvent
    data class CancelBooking(val booking: Booking): ViewEvent
    data class Checkout(val listingId: Int, val searchTimes: SearchTimes?): ViewEvent
    data class ListingDetails(val uri: String): ViewEvent
    data class HourlyMonthlySearch(val isMonthly: Boolean): ViewEvent
    data class ReferFriend(val situation: String): ViewEvent
    data class IVRToAppConversion(val oneTimeLoginToken: String): ViewEvent
    data class AddPromotionSuccess(val listingUri: String?): ViewEvent
    data class AddPromotionError(val error: Throwable): ViewEvent
    /**
     * The token defaults to null, so ResetPassword() can be built with no argument.
     */
    data class ResetPassword(val oneTimeLoginToken: String? = null): ViewEvent
    data class Search(val metadata: SearchMetaData): ViewEvent
}
