/*
 * Builds a DRIVE_UP PlaceItem from a DriveUpSearchResult by copying its title, subtitle,
 * coordinates and display id, turning its id into the place id string, and passing the result
 * itself and a null positionally.
 */
package app.driveup.mapping

import app.driveup.DriveUpSearchResult
import app.places.LocationType
import com.soldevex.domain.place.PlaceItem

fun PlaceItem.Companion.createDriveUpItem(driveUpSearchResult: DriveUpSearchResult) : PlaceItem {
    return PlaceItem(
        type = LocationType.DRIVE_UP,
        description = driveUpSearchResult.title,
        subDescription = driveUpSearchResult.subtitle,
        placeId = driveUpSearchResult.id.toString(),
        latLng = driveUpSearchResult.coordinates,
        driveUpSearchResult,
        null,
        displayId = driveUpSearchResult.displayIdOrId,
    )
}
