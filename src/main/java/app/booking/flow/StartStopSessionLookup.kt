package app.booking.flow

import bookings.session.ActiveStartStopSession

/**
 * Hands [callback] the active start/stop session built from the cached bookings, or null when no
 * booking in the cache is an active start/stop session (the checkout then opens a fresh form).
 */
fun StartStopSessionRepository.getActiveSessionOrLatest(callback: (ActiveStartStopSession?) -> Unit) {
    val booking = getActiveStartStopBooking()
    callback(booking?.let { ActiveStartStopSession(booking = it, fees = null) })
}
