package ci

import advertising.AsyncRunner
import app.booking3.isActiveStartStopSession
import bookings.cache.BookingsCacheDataSource
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

/**
 * Reads the cached bookings (on the thread that runs it) and hands the first active start/stop
 * booking, or null when there is none, to onResult on the main thread.
 */
class CachedSessionTask(
    private val bookingsCacheDataSource: BookingsCacheDataSource,
    private val onResult: (Booking?) -> Unit
) : Runnable {

    override fun run() {
        val booking = bookingsCacheDataSource.loadBookings().firstOrNull { it.isActiveStartStopSession() }
        AsyncRunner.runOnMainThread { onResult(booking) }
    }
}
