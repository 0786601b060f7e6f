package app.map2

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline

/**
 * Map events that MapController forwards to its registered listeners. Markers and polylines are
 * reported with the key they were stored under in the controller.
 */
interface MapListener {
    fun onCameraMove()
    fun onMapClick(latLng: LatLng)
    fun onCameraMoveStarted()
    /** [center] is the camera target, null when no map is set. */
    fun onCameraIdle(center: LatLng?)
    fun onMarkerClick(key: String, marker: Marker)
    fun onPolylineClick(key: String, polyline: Polyline)
}

/** A [MapListener] that ignores every event; subclasses override the ones they need. */
abstract class MapListenerAdapter : MapListener {
    override fun onCameraMove() {}
    override fun onMapClick(latLng: LatLng) {}
    override fun onCameraMoveStarted() {}
    override fun onCameraIdle(center: LatLng?) {}
    override fun onMarkerClick(key: String, marker: Marker) {}
    override fun onPolylineClick(key: String, polyline: Polyline) {}
}
