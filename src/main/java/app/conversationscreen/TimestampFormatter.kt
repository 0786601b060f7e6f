/*
 * Formats dates as month name, day and time for the locale the provider supplies.
 */
package app.conversationscreen

import java.text.SimpleDateFormat
import java.util.Date
import locale.LocaleProvider

class TimestampFormatter(private val localeProvider: LocaleProvider, private val is24Hour: Boolean) {
    /**
     * In an English locale, 14:30 on March 5 prints as "March 5, 14:30" or "March 5, 2:30 PM".
     */
    private val dateFormat = SimpleDateFormat(if (is24Hour) "MMMM d, H:mm" else "MMMM d, h:mm a", localeProvider.locale)
    fun formatTimestamp(timestamp: Date): String = dateFormat.format(timestamp)
}
