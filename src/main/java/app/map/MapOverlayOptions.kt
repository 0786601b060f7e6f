package app.map

import app.mapcamera.CameraMoveCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * A camera move for MapController.applyCameraAction (its LambdaDispatcher kind 5 builds the update): go to
 * [latLng], at [zoom] when one is set, else fit [bounds] with [padding]; animated when [animate], and then
 * [callback] hears when the move ends or is cancelled. -1 marks zoom and padding as unset.
 */
class MapOverlayOptions(builder: Builder) {
    val latLng: LatLng? = builder.latLng
    val zoom: Float = builder.zoom
    val bounds: LatLngBounds? = builder.bounds
    val padding: Int = builder.padding
    val fitBounds: Boolean = builder.fitBounds
    val animate: Boolean = builder.animate
    val callback: CameraMoveCallback = builder.callback

    /** Fitting bounds needs the map's size, so such a move waits until the map has loaded. */
    val requiresMapLoaded: Boolean
        get() = fitBounds

    class Builder {
        var latLng: LatLng? = null
        var zoom: Float = -1f
        var bounds: LatLngBounds? = null
        var padding: Int = -1
        var fitBounds: Boolean = false
        var animate: Boolean = false
        var callback: CameraMoveCallback = CameraMoveCallback()
    }
}
