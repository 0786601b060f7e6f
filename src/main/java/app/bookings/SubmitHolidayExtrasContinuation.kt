/*
 * Sends holiday extras to update a booking, and the API's response is discarded.
 */
package app.bookings

import bookings.model.HolidayExtraRequest

suspend fun BookingRemoteDataSource.submitHolidayExtrasContinuation(holidayExtras: HolidayExtraRequest, bookingId: Int) {
    jpApi.updateBooking(holidayExtras, bookingId)
}
