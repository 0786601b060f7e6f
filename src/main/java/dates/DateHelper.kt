package dates

import android.content.Context
import android.text.format.DateUtils
import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * Date checks and formatting in the device's locale and zone.
 */
object DateHelper {

    @JvmStatic
    fun isToday(dateTime: DateTime?): Boolean =
        dateTime != null && LocalDate(dateTime.millis, dateTime.chronology) == LocalDate()

    /** The instant formatted with [DateUtils] flags; null for a null instant. */
    @JvmStatic
    fun formatDate(context: Context, dateTime: DateTime?, flags: Int): String? =
        dateTime?.let { DateUtils.formatDateTime(context, it.millis, flags) }
}
