package parking.search.model

import kotlin.text.v_2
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
        val day = DateTime.Property(this, f().g()).a()
        val monthText = DateTime.Property(this, f().E()).getAsText(null)
        "$day ${v_2.E(3, monthText)} ${toString("HH:mm")}"
    }
}

fun DateTime.formatToEventListPattern(): String {
    // The quoted 'at' is printed as literal text, and the four-digit year follows the pipe.
    val formatter = DateTimeFormat.forPattern("dd MMM 'at' HH:mm | yyyy")
    return try {
        formatter.print(this)
    } catch (e: Exception) {
        // Builds the same layout from the single fields when the formatter fails
        val day = DateTime.Property(this, f().g()).a()
        val monthText = DateTime.Property(this, f().E()).getAsText(null)
        val shortMonth = v_2.E(3, monthText)
        val hours = toString("HH:mm")
        "$day $shortMonth at $hours | ${DateTime.Property(this, f().S()).a()}"
    }
}
