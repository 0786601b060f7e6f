package app.booking.detail

/** The booking detail of a regular (car park) booking, as the bookings list opens its car park: [carparkId] is the listing id. */
data class RegularBookingDetail(val carparkId: Int)
