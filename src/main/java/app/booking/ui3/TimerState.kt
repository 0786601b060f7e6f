/*
 * Holds a timer's display values, defaulting to an empty description and zeroed text.
 */
package app.booking.ui3

data class TimerState(
    val contentDescription: String = "",
    val displayText: String = "00 : 00 : 00",
    val isLessThan24Hrs: Boolean = false,
    val isDriveUp: Boolean = false
)
