package advertising

import android.content.Context
import org.joda.time.DateTime

/** The receiver-context call form of [formatDateTimeDefault]: [dateTime] in the default date and time format. */
fun Context.formatDateTimeDefault(dateTime: DateTime?): String = dateTime.formatDateTimeDefault(this)
