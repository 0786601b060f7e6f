package dates

import org.joda.time.DateTime

/**
 * A search's period: its start and its end.
 */
data class DatesModel(
    val start: DateTime,
    val end: DateTime,
)
