package util

import android.text.format.DateUtils
import java.text.DateFormat
import java.util.Date
import java.util.Locale

/** Timestamps of the messaging events. */
internal object DateFormatUtils {
    /** ISO 8601 in UTC with milliseconds, the time format of the analytics events. */
    val formatter: java.text.SimpleDateFormat
        get() = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            timeZone = java.util.TimeZone.getTimeZone("UTC")
        }

    /** [date] as milliseconds since the epoch. */
    fun toTimestamp(date: Date): Long = date.time

    /**
     * A time of today: its time of day in [locale] when [showTime], else how long ago it was ("5 minutes ago").
     */
    fun formatTimeAgo(date: Date, locale: Locale, showTime: Boolean): String =
        if (showTime) {
            DateFormat.getTimeInstance(DateFormat.SHORT, locale).format(date)
        } else {
            DateUtils.getRelativeTimeSpanString(date.time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
        }
}
