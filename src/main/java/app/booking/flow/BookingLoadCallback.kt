package app.booking.flow

import api.errors.ApiError
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.networkutil.exceptions.ApiException

/**
 * Adapts a booking fetch's (booking, error) answer to [StartStopSessionRepository.loadBookingRemote]'s callback:
 * a booking comes as a success; an error as a failure, with the API error when the server sent one; a fetch
 * with neither (no session) gives (null, null).
 */
class BookingLoadCallback(
    private val repository: StartStopSessionRepository,
    private val callback: (Result<Booking>?, List<ApiError>?) -> Unit,
) : (Booking?, Throwable?) -> Unit {

    override fun invoke(booking: Booking?, error: Throwable?) {
        when {
            booking != null -> callback(Result.success(booking), null)
            error != null -> callback(Result.failure(error), (error as? ApiException)?.let { listOf(it.apiError) })
            else -> callback(null, null)
        }
    }
}
