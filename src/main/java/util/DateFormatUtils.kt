package util

import java.util.Date

/** Timestamps of the messaging events. */
internal object DateFormatUtils {
    /** [date] as milliseconds since the epoch. */
    fun toTimestamp(date: Date): Long = date.time
}
