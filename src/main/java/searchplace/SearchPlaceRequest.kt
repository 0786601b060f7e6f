package searchplace

import app.click.SearchRequestParams

/** The place-search requests the home screen starts. */
object SearchPlaceRequest {
    /** A place search that may start from the user's last known location. */
    val LAST_LOCATION = SearchRequestParams(allowCurrentLocation = true)
}
