package app.map

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * A camera move for MapController.applyCameraAction: either fit [bounds] with [padding]
 * ([fitBounds]), or go to [latLng], at [zoom] when one is given; animated when [animate].
 */
class MapOverlayOptions(builder: Builder) {
    val latLng: LatLng? = builder.latLng
    val zoom: Float? = builder.zoom
    val bounds: LatLngBounds? = builder.bounds
    val padding: Int = builder.padding
    val fitBounds: Boolean = builder.fitBounds
    val animate: Boolean = builder.animate

    /** Fitting bounds needs the map's size, so such a move waits until the map has loaded. */
    val requiresMapLoaded: Boolean
        get() = fitBounds

    fun toCameraUpdate(): CameraUpdate? {
        val bounds = bounds
        val latLng = latLng
        return when {
            fitBounds && bounds != null -> CameraUpdateFactory.newLatLngBounds(bounds, padding)
            latLng != null && zoom != null -> CameraUpdateFactory.newLatLngZoom(latLng, zoom)
            latLng != null -> CameraUpdateFactory.newLatLng(latLng)
            else -> null
        }
    }

    /** Moves (or animates) the camera of [map]; an update with no target does nothing. */
    fun applyTo(map: GoogleMap) {
        val update = toCameraUpdate() ?: return
        if (animate) map.animateCamera(update) else map.moveCamera(update)
    }

    class Builder {
        var latLng: LatLng? = null
        var zoom: Float? = null
        var bounds: LatLngBounds? = null
        var padding: Int = 0
        var fitBounds: Boolean = false
        var animate: Boolean = false
    }
}
