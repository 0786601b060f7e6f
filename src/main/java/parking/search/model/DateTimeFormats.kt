package parking.search.model

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

fun DateTime.formatToCheckoutFormat(): String {
    // The formatter is built on each call. The month name follows the default locale. Output is
    // day, short month and 24-hour time, for example "05 Mar 14:30".
    val formatter = DateTimeFormat.forPattern("dd MMM HH:mm")
    return try {
        formatter.print(this)
    } catch (e: Exception) {
        // Builds the same layout from the single fields when the formatter fails
        val day = dayOfMonth().get()
        val monthText = monthOfYear().getAsText(null)
        "$day ${monthText.take(3)} ${toString("HH:mm")}"
    }
}

fun DateTime.formatToEventListPattern(): String {
    // The quoted 'at' is printed as literal text, and the four-digit year follows the pipe.
    val formatter = DateTimeFormat.forPattern("dd MMM 'at' HH:mm | yyyy")
    return try {
        formatter.print(this)
    } catch (e: Exception) {
        // Builds the same layout from the single fields when the formatter fails
        val day = dayOfMonth().get()
        val monthText = monthOfYear().getAsText(null)
        val shortMonth = monthText.take(3)
        val hours = toString("HH:mm")
        "$day $shortMonth at $hours | ${year().get()}"
    }
}

/** The formats above, called on a date rather than from it. */
object DateTimeFormats {
    fun formatToEventListPattern(dateTime: DateTime): String = dateTime.formatToEventListPattern()
}
