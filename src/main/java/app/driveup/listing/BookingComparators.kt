package app.driveup.listing

import bookings.model.LightBooking

/**
 * The R8-merged booking comparator, chosen by [kind]. Kind 1 orders upcoming bookings by start
 * date, soonest first (bookings without a start date first, as [compareValues] puts nulls), so the
 * first one is the next booking.
 */
fun BookingComparator(kind: Int): Comparator<LightBooking> = when (kind) {
    1 -> Comparator { a, b -> compareValues(a.startDate, b.startDate) }
    else -> throw IllegalArgumentException("No booking comparator of kind $kind")
}
