/*
 * Holds one card's values; last-parked date and distance may be null.
 */
package app.driveup2

import org.joda.time.DateTime

data class DriveUpCardData(
    val id: String,
    val displayId: String,
    val address: String,
    val lastParkedDate: DateTime?,
    val distanceString: String?,
    val isClosest: Boolean
)
