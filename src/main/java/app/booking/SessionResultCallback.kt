package app.booking

import bookings.session.ActiveStartStopSession

/** Answers a start/stop session load: the loaded session, or the error that stopped it. */
typealias SessionResultCallback = (ActiveStartStopSession?, Throwable?) -> Unit
