package app.map

import com.google.android.gms.maps.GoogleMap

/**
 * Runs the controller's map callback (its registration for the map's load callback) for every
 * map that becomes ready, so its queued camera actions run once the map has loaded.
 */
class MapControllerObserver(private val controller: MapController) : (GoogleMap) -> Unit {
    override fun invoke(map: GoogleMap) {
        controller.mapCallback()
    }
}
