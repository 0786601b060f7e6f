package app.booking.detail

import app.ui.dispatch.BookingsListViewModel.BookingTab
import app.ui.dispatch.BookingsListViewModel.BookingsListModel
import bookings.model.LightBooking

/** The booking's id, as the bookings list screen names it. */
val LightBooking.bookingId: Int get() = id

/** The id of the booked car park (the listing). */
val LightBooking.carparkId: Int get() = listingId

/** The pages loaded for the selected tab (past and cancelled when none is selected). */
private fun BookingsListModel.activeFilterPages() = when (activeFilter ?: BookingTab.PAST_AND_CANCELLED) {
    BookingTab.ACTIVE -> activeBookingPages
    BookingTab.UPCOMING -> upcomingBookingPages
    BookingTab.PAST_AND_CANCELLED -> pastBookingPages
}

/** Every booking loaded for the selected tab, pages in load order. */
fun BookingsListModel.activeFilterBookings(): List<LightBooking> = activeFilterPages().flatMap { it.bookings }

/** The rows the list shows: the bookings of the selected tab. */
val BookingsListModel.viewState: List<LightBooking> get() = activeFilterBookings()
