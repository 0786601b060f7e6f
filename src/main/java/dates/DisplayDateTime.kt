package dates

import android.content.Context
import android.text.format.DateUtils
import org.joda.time.DateTime

/** The instant formatted for display with [DateUtils] flags, in the device's locale and zone. */
fun DateTime.toDisplayDateTime(context: Context, flags: Int): String =
    DateUtils.formatDateTime(context, millis, flags)
