package app.domain

import app.booking3.isActiveStartStopSession as activeStartStopSession
import app.booking3.isFenbeRoOrPrivateNetwork
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

/** True for bookings of an EV fleet or of a private network: they open the EV details screen. */
fun isEvFleetOrPrivateNetwork(booking: Booking): Boolean = booking.isFenbeRoOrPrivateNetwork

/** True while a start-stop booking's session runs on a start-stop listing. */
fun isActiveStartStopSession(booking: Booking): Boolean = booking.activeStartStopSession()
