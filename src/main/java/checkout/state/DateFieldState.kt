package checkout.state

import java.util.TimeZone
import org.joda.time.DateTime

data class DateFieldState(
    var error: Boolean = false,
    val selectedDateTime: DateTime? = null,
    val upgradedDateTime: DateTime? = null,
    val isMonthlyDateTime: Boolean = false,
    val isAnprVerified: Boolean = false,
    val timezone: TimeZone,
    /** The listing takes payment only after the stay (late pay), as the pay-on-exit checkout is told when it loads. */
    val isLateOnly: Boolean = false,
    /** The listing takes payment at any time during the stay. */
    val isAnytimeOnly: Boolean = false
) {
    /** The chosen start, under the name the pay-on-exit checkout reads. */
    val selectedStart: DateTime?
        get() = selectedDateTime

    /**
     * Only a selected date counts; the error flag and other fields don't affect validity.
     */
    val isValid: Boolean
        get() = selectedDateTime != null
}
