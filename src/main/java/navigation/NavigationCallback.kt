package navigation

import bookings.session.ActiveStartStopSession

/**
 * Receives the outcome of looking up the driver's active start/stop session: the session with a
 * null error, or a null session with the error (which may itself be null when none is active).
 */
interface NavigationCallback : (ActiveStartStopSession?, Throwable?) -> Unit
