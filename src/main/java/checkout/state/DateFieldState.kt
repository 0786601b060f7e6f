package checkout.state

import java.util.TimeZone
import org.joda.time.DateTime

data class DateFieldState(
    var error: Boolean = false,
    val selectedDateTime: DateTime? = null,
    val upgradedDateTime: DateTime? = null,
    val isMonthlyDateTime: Boolean = false,
    val isAnprVerified: Boolean = false,
    val timezone: TimeZone
) {
    /**
     * Only a selected date counts; the error flag and other fields don't affect validity.
     */
    val isValid: Boolean
        get() = selectedDateTime != null
}
