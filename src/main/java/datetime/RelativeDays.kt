package datetime

import org.joda.time.DateTime
import org.joda.time.LocalDate

/** Whether this falls yesterday, today or tomorrow: the days that are named rather than dated. */
fun DateTime.isRelativeDay(): Boolean {
    val today = LocalDate.now(zone)
    val day = toLocalDate()
    return day == today || day == today.plusDays(1) || day == today.minusDays(1)
}
