/*
 * Converts a listing into a DriveUpSearchResult, and that result into card data that shows the
 * distance from the device's last known location. Listings without a location are placed at 0,0,
 * and the US flag comes from the listing's country code or its default.
 */
package app.driveup.mapping

import app.driveup.DriveUpSearchResult
import app.driveup2.DriveUpCardData
import app.listing.data.countryCodeOrDefault
import app.location.LocationProvider
import app.searchparking.ui.formatDistance
import app.ui6.distanceBetween
import com.google.android.gms.maps.model.LatLng
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing

fun DriveUpSearchResult.CREATOR.from(jpListing: JpListing) = DriveUpSearchResult(
    id = jpListing.id,
    displayId = jpListing.displayIdSafe,
    title = jpListing.title,
    subtitle = null,
    coordinates = jpListing.location ?: LatLng(0.0, 0.0),
    isActive = true,
    isWithinGeofence = false,
    isUSListing = countryCodeOrDefault(jpListing) == "US"
)

fun DriveUpSearchResult.toDriveUpCardData(
    locationManager: LocationProvider
) : DriveUpCardData {
    val lastLocation = locationManager.getLastKnownLatLng()
    // A distance string exists only when a last location is known and formatDistance yields both a
    // number and a unit.
    val distanceString = if (lastLocation != null) {
        distanceBetween(lastLocation, this.coordinates).formatDistance(locationManager)
    } else {
        null
    }?.let {
        if (it.first != null && it.second != null) {
            // A trailing ".0" is dropped, so a first of 2.0 prints as "2" while 2.5 stays "2.5",
            // and the second part is appended unchanged.
            it.first.toString().removeSuffix(".0") + it.second
        } else { null }
    }

    return DriveUpCardData(
        id = this.resultId.toString(),
        displayId = this.displayIdOrId,
        address = this.title.orEmpty(),
        lastParkedDate = null,
        distanceString = distanceString,
        isClosest = false
    )
}
