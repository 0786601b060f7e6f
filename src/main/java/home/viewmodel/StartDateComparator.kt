package home.viewmodel

import bookings.model.LightBooking

// Orders bookings by start date, latest first
internal class StartDateComparator: Comparator<LightBooking> {
    /**
     * Arguments are swapped to sort descending; null start dates, if any, sort last.
     */
    override fun compare(first: LightBooking, second: LightBooking) = compareValues(second.startDate, first.startDate)
}
