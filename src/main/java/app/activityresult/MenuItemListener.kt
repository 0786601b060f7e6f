package app.activityresult

import bookings.model.LightBooking

/**
 * Listener the made-bookings list calls when a booking row is tapped (BookingMadeListAdapter's
 * callback). The R8-merged constructions `MenuItemListener(kind, target)` elsewhere in the tree are
 * another class under the same minified name, not this listener.
 */
fun interface MenuItemListener {
    fun onItemClick(booking: LightBooking)
}
