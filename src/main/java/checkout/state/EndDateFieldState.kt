package checkout.state

import checkout.model2.CheckoutEnd
import java.util.TimeZone
import org.joda.time.DateTime

data class EndDateFieldState(
    var error: Boolean = false,
    val selectedEnd: CheckoutEnd = CheckoutEnd.EndDateTime(),
    val upgradedDateTime: DateTime? = null,
    val isAnprVerified: Boolean = false,
    val timezone: TimeZone,
    /** Whether the end is binding (an exit time read at the barrier); a fallback end is not. */
    val isEnforceable: Boolean = true,
) {

    /**
     * A monthly end is always valid; a date-time end only once its dateTime is set.
     */
    val isValid: Boolean
        get() = when (val selectedEnd = selectedEnd) {
            is CheckoutEnd.EndDateTime -> selectedEnd.dateTime != null
            is CheckoutEnd.Monthly -> true
        }
}
