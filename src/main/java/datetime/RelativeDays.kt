package datetime

import dates.DateHelper
import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * True for the days that the relative date format names by a label instead of a date: today and
 * yesterday (see advertising.formatRelativeDateTime).
 */
fun DateTime.isRelativeDay(): Boolean =
    DateHelper.isToday(this) || LocalDate(millis, chronology) == LocalDate().minusDays(1)
