/*
 * Holds a duration as days, hours and minutes, with a conversion to total minutes.
 */
package app.bookings.ui

data class DurationValues(
    val days: Int,
    val hours: Int,
    val minutes: Int,
) {
    fun totalMinutes(): Int = days * 24 * 60 + hours * 60 + minutes
}
