package app.booking.detail

import bookings.model.LightBooking

/** A row of the made-bookings list; its menu offers the items below for the row's [MenuItem.booking]. */
class BookingMadeListViewHolder {
    /** A row menu item chosen for [booking]: details, receipt or cancel. */
    sealed class MenuItem(val booking: LightBooking) {
        class Details(booking: LightBooking) : MenuItem(booking)
        class Receipt(booking: LightBooking) : MenuItem(booking)
        class Cancel(booking: LightBooking) : MenuItem(booking)
    }
}
