/*
 * Serializable active start-stop session holding the booking, optional timed tariffs read from the
 * "timed_tariffs" key, and its fee breakdown items.
 */
package bookings.session

import checkout.model2.BreakdownItem
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.feature.bookings.data.model.ActiveStartStopSession")
data class ActiveStartStopSession(
    val booking: Booking,
    @SerialName("timed_tariffs")
    val timedTariffs: List<Int>? = null,
    val fees: List<BreakdownItem>?,
)
