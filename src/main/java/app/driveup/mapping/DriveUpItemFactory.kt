package app.driveup.mapping

import app.driveup.DriveUpSearchResult
import app.places.LocationType
import com.soldevex.domain.place.PlaceItem

fun PlaceItem.Companion.createDriveUpItem(driveUpSearchResult: DriveUpSearchResult) : PlaceItem {
    // The two unnamed arguments depend on their constructor position. Reordering the parameters
    // would silently shift them.
    return PlaceItem(
        locationType = LocationType.DRIVE_UP,
        searchTitle = driveUpSearchResult.title,
        searchSubTitle = driveUpSearchResult.subtitle,
        resultId = driveUpSearchResult.resultId.toString(),
        coordinatesForListing = driveUpSearchResult.coordinates,
        driveUpSearchResult,
        null,
        displayIdSafe = driveUpSearchResult.displayIdOrId(),
    )
}
