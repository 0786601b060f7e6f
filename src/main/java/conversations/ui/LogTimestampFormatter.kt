package conversations.ui

import com.soldevex.jp.R

import android.content.Context
import android.text.format.DateUtils
import util.DateFormatUtils
import locale.LocaleProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

internal class LogTimestampFormatter(
    private val context: Context,
    private val localeProvider: LocaleProvider,
    private val showTime: Boolean
) {
    fun formatRelativeDate(dateFromMessage: Date, currentDate: Date): String {
        val messageCalendar = Calendar.getInstance().apply { time = dateFromMessage }
        val currentCalendar = Calendar.getInstance().apply { time = currentDate }
        val yearDiff = currentCalendar[Calendar.YEAR] - messageCalendar[Calendar.YEAR]

        // Any calendar-year difference shows the full date, even Dec 31 seen on Jan 1. A message
        // dated in a later year makes yearDiff negative and falls through.
        if (yearDiff >= 1) {
            return SimpleDateFormat(
                "MMM dd, yyyy",
                localeProvider.locale
            ).format(dateFromMessage)
        }

        // Both calendars are truncated to midnight so daysDiff counts calendar days rather than
        // 24-hour spans. Example: 23:50 yesterday against 00:10 today gives daysDiff 1.
        messageCalendar.apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        currentCalendar.apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val daysDiff =
            (currentCalendar.timeInMillis - messageCalendar.timeInMillis) / DateUtils.DAY_IN_MILLIS
        val diffDayMonth =
            currentCalendar[Calendar.DAY_OF_MONTH] != messageCalendar[Calendar.DAY_OF_MONTH]
        val diffMonth = currentCalendar[Calendar.MONTH] == messageCalendar[Calendar.MONTH]
        val diffMonthAfter = currentCalendar[Calendar.MONTH] > messageCalendar[Calendar.MONTH]
        val dayAfter =
            currentCalendar[Calendar.DAY_OF_MONTH] > messageCalendar[Calendar.DAY_OF_MONTH]

        // The month and day comparisons also mark different calendar days as not the same day when
        // the midnight gap is shorter than DAY_IN_MILLIS, e.g. across a 23-hour DST day, where the
        // division floors to 0.
        val isSameDay =
            daysDiff < 1 && !(diffMonthAfter && diffDayMonth) && !(diffMonth && dayAfter)

        return if (isSameDay) {
            // Less than a minute old?
            if (currentDate.time - DateFormatUtils.toTimestamp(dateFromMessage) < DateUtils.MINUTE_IN_MILLIS) {
                context.getString(R.string.less_a_minute)
            } else {
                DateFormatUtils.formatTimeAgo(dateFromMessage, localeProvider.locale, showTime)
            }
        } else {
            // Older messages from the same year omit the year.
            SimpleDateFormat(
                "MMM dd",
                localeProvider.locale
            ).format(dateFromMessage)
        }
    }


}
