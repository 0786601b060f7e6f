package app.booking2

/**
 * One parking duration offered by the duration selector: its length in minutes (-1 for the
 * "more than the longest tariff" entry) and the label shown for it.
 */
data class Duration2(
    val minutes: Int,
    val displayCopy: String,
)

/** The name the selector composables use for it. */
typealias Duration = Duration2
