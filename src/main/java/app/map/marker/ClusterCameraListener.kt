/*
 * When the camera stops, copies the controller's current zoom into the renderer, using 6 when
 * there is no camera state, so clustering decisions follow the zoom.
 */
package app.map.marker

import app.map.MapController
import app.map2.MapListenerAdapter
import com.google.android.gms.maps.model.LatLng

class ClusterCameraListener(val renderer: MapClusterRenderer, val mapsController: MapController) :
    MapListenerAdapter() {
    override fun onCameraIdle(center: LatLng?) {
        renderer.zoomLevel = if (mapsController.cameraState != null) mapsController.cameraState!!.zoom else 6.0f
    }
}
