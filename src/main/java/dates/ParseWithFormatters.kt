package dates

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter

/**
 * This text parsed with the first of [dateTimeFormatters] that accepts it; null when the text is
 * null or none accepts it.
 */
fun String?.parseWithFormatters(vararg dateTimeFormatters: DateTimeFormatter): DateTime? =
    advertising.parseWithFormatters(this, *dateTimeFormatters)
