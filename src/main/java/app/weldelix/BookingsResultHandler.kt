package app.weldelix

import bookings.model.BookingsMadePage
import bookings.model.LightBooking

// Keeps the drive-up-only bookings that can be booked again, one per listing,
// sorts them and passes on at most three of them.
class BookingsResultHandler(
    private val callback: (List<LightBooking>?, Throwable?) -> Unit
) : (BookingsMadePage?, Boolean, Throwable?) -> Unit {
    override fun invoke(result: BookingsMadePage?, flag: Boolean, error: Throwable?) {
        // An error wins even when a page is also present.
        if (error != null) {
            callback.invoke(null, error)
            return
        }

        val bookings = result?.bookings.orEmpty()
        // Filtering happens before distinctBy, so the booking kept per listing is the first
        // eligible one in page order.
        val onDemandBookings = bookings
            .filter { it.driveupOnly == true && it.bookAgainEligible == true }
            .distinctBy { it.listingId }
            .sortedWith { a, b ->
                val aStart = a.startDate?.toString().orEmpty()
                val bStart = b.startDate?.toString().orEmpty()
                // Larger start text comes first; missing start times become empty and sort last.
                bStart.compareTo(aStart)
            }

        callback.invoke(
            onDemandBookings.take(3),
            null
        )
    }
}
