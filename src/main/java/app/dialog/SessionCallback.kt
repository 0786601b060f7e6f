package app.dialog

import bookings.session.ActiveStartStopSession
import home.viewmodel.HomeStateHolder
import kotlinx.coroutines.channels.ProducerScope

/**
 * The answer of the home screen's start/stop session fetch ([holder]'s session repository): a
 * session is offered to the current-booking flow with trySend, which never suspends; a failed
 * fetch or one without a session offers nothing, so the flow keeps its last state.
 */
class SessionCallback(
    private val scope: ProducerScope<ActiveStartStopSession>,
    val holder: HomeStateHolder,
) : (ActiveStartStopSession?, Throwable?) -> Unit {
    override fun invoke(session: ActiveStartStopSession?, error: Throwable?) {
        if (session != null) scope.trySend(session)
    }
}
