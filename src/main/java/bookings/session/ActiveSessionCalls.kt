package bookings.session

import org.joda.time.Duration

// Function forms of the ActiveSession.kt extensions, for callers that pass the session first
// (the home start/stop session row's timer).
fun calculateCurrentTariff(
    session: ActiveStartStopSession,
    currentDuration: Duration?,
    defaultTariff: Int?,
    ignoreRoundingRules: Boolean,
): Int? = session.calculateCurrentTariff(currentDuration, defaultTariff, ignoreRoundingRules)

fun currentDuration(session: ActiveStartStopSession): Duration? = session.currentDuration()
