/*
 * Submits a booking's holiday extras by wrapping the key-value map in a HolidayExtraRequest and
 * sending it to the booking remote source.
 */
package app.booking.flow

import bookings.model.HolidayExtraRequest

class SubmitHolidayExtrasCoroutine(
        private val repository: BookingRepository,
        private val extras: Map<String, String>,
        private val bookingId: Int
) {

    suspend operator fun invoke() =
            repository.bookingRemoteDataSource.submitBookingHolidayExtras(HolidayExtraRequest(extras), bookingId)
}
