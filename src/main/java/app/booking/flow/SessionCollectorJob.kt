package app.booking.flow

import app.booking3.isActiveStartStopSession

/**
 * Started by [StartStopSessionRepository] in the application scope: follows the booking cache, and whenever it
 * holds no active start/stop session the timed tariffs (which belong to such a session) are dropped; the
 * session's reminders follow the active session.
 */
class SessionCollectorJob(private val repository: StartStopSessionRepository) {

    suspend operator fun invoke() {
        repository.cachedBookings.getBookings().collect { bookings ->
            val session = bookings.orEmpty().firstOrNull { it.isActiveStartStopSession() }
            if (session == null) {
                repository.bookingTimedTariffsCache.clearInBackground()
            }
            repository.reminders.follow(session)
        }
    }
}
