package app.providers2

/**
 * Indicates if booking state represents an existing booking (active/upcoming/in progress)
 */
val BookingState.isBookingState get() = this is BookingState.UpcomingBooking ||
        this is BookingState.ActiveBooking ||
        this is BookingState.ActiveStartStopBooking ||
        this is BookingState.ActiveFenbeRoBooking

/**
 * Returns false for null and for every state except ActiveFenbeRoBooking.
 */
fun isFleetBooking(bookingState: BookingState?) = bookingState is BookingState.ActiveFenbeRoBooking
