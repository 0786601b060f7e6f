package app.booking.flow

import app.booking3.isActiveStartStopSession

/**
 * Started by [StartStopSessionRepository] in the application scope: follows the booking cache, and whenever it
 * holds no active start/stop session the timed tariffs (which belong to such a session) are dropped.
 */
class SessionCollectorJob(private val repository: StartStopSessionRepository) {

    suspend operator fun invoke() {
        repository.cachedBookings.getBookings().collect { bookings ->
            if (bookings.orEmpty().none { it.isActiveStartStopSession() }) {
                repository.bookingTimedTariffsCache.clearInBackground()
            }
        }
    }
}
