package app.activityresult

/**
 * Listener a list calls with the item the user chose: BookingMadeListAdapter's row callback (a
 * LightBooking) and the bookings screen's row menu (a BookingMadeListViewHolder.MenuItem). The
 * R8-merged constructions `MenuItemListener(kind, target)` elsewhere in the tree are another class
 * under the same minified name, not this listener.
 */
fun interface MenuItemListener<T> {
    fun onItemClick(item: T)
}
