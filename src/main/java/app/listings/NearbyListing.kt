package app.listings

import app.driveup2.DriveUpCardData
import org.joda.time.DateTime

/**
 * A listing offered for parking now: a drive-up search result near the user (with its distance)
 * or a recently booked listing (with the date it was last parked).
 */
data class NearbyListing(
    val id: String,
    val displayId: String,
    val title: String,
    val lastParkedDate: DateTime?,
    val distance: Double?,
    val distanceUnit: String?,
    val isFeatured: Boolean,
) {
    /**
     * Card data of the row: the distance reads like "2mi" or "2.5km" and is left out unless both
     * parts are known; a featured listing is labelled as the closest.
     */
    fun toDriveUpCardData(): DriveUpCardData = DriveUpCardData(
        id = id,
        displayId = displayId,
        address = title,
        lastParkedDate = lastParkedDate,
        distanceString = if (distance != null && distanceUnit != null) {
            distance.toString().removeSuffix(".0") + distanceUnit
        } else {
            null
        },
        isClosest = isFeatured,
    )
}
