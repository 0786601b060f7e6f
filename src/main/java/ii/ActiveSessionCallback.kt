package ii

import app.booking.flow.StartStopSessionRepository
import bookings.session.ActiveStartStopSession
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

/**
 * Turns the cached active start/stop booking into the session to resume (null when there is no
 * such booking) and hands it on.
 */
class ActiveSessionCallback(
    val startStopSessionRepository: StartStopSessionRepository,
    private val onSession: (ActiveStartStopSession?) -> Unit
) : (Booking?) -> Unit {

    override fun invoke(booking: Booking?) {
        onSession(booking?.let { ActiveStartStopSession(it, fees = null) })
    }
}
