package driveup.search.viewmodel

import bookings.model.BookingType
import bookings.model.LightBooking

/** The drive-up part of a booking: the space id that a driver types to find the space. */
data class DriveUpComponent(val spaceId: String)

/**
 * Set for drive-up bookings (pay on arrival, pay on exit, start-stop) whose listing has a display
 * id; null for any other booking.
 */
val LightBooking.driveUpComponent: DriveUpComponent?
    get() = when (type) {
        BookingType.PAY_ON_ARRIVAL, BookingType.PAY_ON_EXIT, BookingType.START_STOP ->
            listingDisplayId?.let { DriveUpComponent(it) }
        else -> null
    }
