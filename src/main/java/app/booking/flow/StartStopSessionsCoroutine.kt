package app.booking.flow

import bookings.model.isActiveStartStopSession
import booking.cache.RecentBookingsCacheEntry
import com.soldevex.data.model.Result

// Clears the timed tariffs once no active start/stop session is left in the recent bookings
internal fun StartStopSessionRepository.observeRecentBookingsForStartStopSessions(it: Result<RecentBookingsCacheEntry?>) {
    // Non-success results leave the tariff cache untouched.
    if (it !is Result.Success) return

    val data = it.value?.data
    if (data != null) {
        val activeSession = data.bookings.find { it.isActiveStartStopSession }
        if (activeSession == null) {
            bookingTimedTariffsCache.clearInBackground()
        }
    } else {
        // A success with no cache entry counts as having no active session.
        bookingTimedTariffsCache.clearInBackground()
    }
}
