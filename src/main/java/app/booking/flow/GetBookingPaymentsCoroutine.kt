/*
 * Returns a booking's payments. It gives an error when the session is not authenticated, the
 * cached list when one exists, and otherwise the server's list. A server success is stored in the
 * cache before being turned into a Result.
 */
package app.booking.flow

import app.bookings.getBookingPaymentsSuspend
import com.soldevex.data.model.Result
import com.soldevex.data.model.toResource
import com.soldevex.feature.bookings.data.repository.NotLoggedInException
import com.soldevex.networkutil.ApiResult
import bookings.model.BookingPayment

suspend fun BookingPaymentsRepository.getBookingPayments(bookingId: Int): Result<List<BookingPayment>> {
    if (!session.isAuthenticated) {
        return Result.Error(NotLoggedInException())
    }

    try {
        val cache = cacheDataSource.getBookingPayments(bookingId) ?: null
        if (cache != null) return Result.Success(cache)
    } catch (ignore: Exception) {
    }

    val result = remoteDataSource.remoteRequestHandler.doJpApiCall("task_get_booking_payments") { remoteDataSource.getBookingPaymentsSuspend(bookingId) }

    // Only successful results are cached, so an error never replaces the cache.
    if (result is ApiResult.SuccessResult) {
        cacheDataSource.storeBookingPayments(bookingId, result.value)
    }

    return result.toResource()
}
