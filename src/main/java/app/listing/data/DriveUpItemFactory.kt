package app.listing.data

import app.places.LocationType
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing

/**
 * The two bare nulls fill the parameters declared right after latLng, so they depend on
 * PlaceItem's parameter order.
 */
fun PlaceItem.Companion.createDriveUpItem(jpListing: JpListing): PlaceItem = PlaceItem(
    type = LocationType.DRIVE_UP,
    description = jpListing.title,
    subDescription = jpListing.address?.city,
    placeId = jpListing.id.toString(),
    latLng = jpListing.location,
    null,
    null,
    countryCode = countryCodeOrDefault(jpListing),
    displayId = jpListing.displayIdSafe
)

/**
 * A null listing still gives a MAP_LOCATION item, with null description, sub-description and position.
 */
fun PlaceItem.Companion.createMapSearchItem(jpListing: JpListing?): PlaceItem = PlaceItem(
    type = LocationType.MAP_LOCATION,
    description = jpListing?.title,
    subDescription = jpListing?.address?.city,
    latLng = jpListing?.location
)
