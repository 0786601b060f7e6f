package fees

import kotlinx.serialization.Serializable
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

/** The answer to ending a start/stop session: the booking as it stands once the session is closed. */
@Serializable
data class EndStartStopResponse(val booking: Booking)
