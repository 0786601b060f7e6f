package dates

import org.joda.time.DateTime

/** A search's start and end, as the listing details request takes them. */
data class DatesModel(
    val start: DateTime,
    val end: DateTime,
)
