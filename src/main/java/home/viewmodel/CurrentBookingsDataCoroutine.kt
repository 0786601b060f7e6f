/*
 * Merges two nullable booking lists into one, treating null as empty, and sorts the result latest
 * start first.
 */
package home.viewmodel

import bookings.model.LightBooking

internal class CurrentBookingsDataCoroutine(
    private val currentBookings: List<LightBooking>?,
    private val activeBookings: List<LightBooking>?
) {
    operator fun invoke(): List<LightBooking> {
        val safeBookings = currentBookings ?: emptyList()
        val safeActiveBookings = activeBookings ?: emptyList()
        // Drops active bookings whose id is already in the current list, so current ids 1,2 and
        // active ids 2,3 keep only 3.
        val uniqueActiveBookings = safeActiveBookings.filter { newId ->
            safeBookings.none { it.id == newId.id }
        }
        return (currentBookings.orEmpty() + uniqueActiveBookings).sortedWith(StartDateComparator())
    }
}
