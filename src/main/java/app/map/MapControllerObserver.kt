package app.map

import com.google.android.gms.maps.GoogleMap

/**
 * Registers the controller for the load callback of every map that becomes ready, so its queued
 * camera actions run once the map has loaded.
 */
class MapControllerObserver(private val controller: MapController) : (GoogleMap) -> Unit {
    override fun invoke(map: GoogleMap) {
        map.setOnMapLoadedCallback(controller)
    }
}
