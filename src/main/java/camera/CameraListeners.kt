package camera

import app.map.MapController
import app.map2.MapListener
import app.map2.MapListenerAdapter
import com.google.android.gms.maps.model.LatLng

/** Adds camera listeners to a map controller's listeners. */
class CameraListeners(private val controller: MapController) {

    fun add(listener: MapListener) {
        controller.listeners.add(listener)
    }

    /** The listener hears when the camera starts moving and where it comes to rest (when the map has a target). */
    fun add(listener: CameraMoveListener) {
        controller.listeners.add(object : MapListenerAdapter() {
            override fun onCameraMoveStarted() = listener.onCameraMoveStarted()

            override fun onCameraIdle(center: LatLng?) {
                if (center != null) listener.onCameraIdle(center)
            }
        })
    }
}
