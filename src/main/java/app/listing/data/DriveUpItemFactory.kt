package app.listing.data

import app.places.LocationType
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing

/**
 * The two bare nulls fill the parameters declared right after coordinate, so they depend on
 * PlaceItem's parameter order.
 */
fun PlaceItem.Companion.createDriveUpItem(jpListing: JpListing): PlaceItem = PlaceItem(
    type = LocationType.DRIVE_UP,
    title = jpListing.title,
    address = jpListing.address?.city,
    id = jpListing.id.toString(),
    coordinate = jpListing.location,
    null,
    null,
    countryCode = jpListing.countryCodeOrDefault(),
    displayId = jpListing.displayIdSafe
)

/**
 * A null listing still gives a MAP_LOCATION item, with null title, address and coordinate.
 */
fun PlaceItem.Companion.createMapSearchItem(jpListing: JpListing?): PlaceItem = PlaceItem(
    type = LocationType.MAP_LOCATION,
    title = jpListing?.title,
    address = jpListing?.address?.city,
    coordinate = jpListing?.location
)
