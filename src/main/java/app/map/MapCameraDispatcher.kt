package app.map

import com.google.android.gms.maps.GoogleMap

/**
 * Takes a map's three camera callbacks (one listener each on GoogleMap) and hands each to every
 * registered listener, in registration order; keeps the zoom at which the camera last came to rest.
 */
class MapCameraDispatcher(private val map: GoogleMap) :
    GoogleMap.OnCameraIdleListener,
    GoogleMap.OnCameraMoveListener,
    GoogleMap.OnCameraMoveStartedListener {

    val idleListeners = mutableListOf<GoogleMap.OnCameraIdleListener>()
    val moveListeners = mutableListOf<GoogleMap.OnCameraMoveListener>()
    val moveStartedListeners = mutableListOf<GoogleMap.OnCameraMoveStartedListener>()

    /** Updated before the idle listeners run, so they read the settled zoom. */
    var zoom: Float = map.cameraPosition.zoom
        private set

    init {
        map.setOnCameraIdleListener(this)
        map.setOnCameraMoveListener(this)
        map.setOnCameraMoveStartedListener(this)
    }

    override fun onCameraIdle() {
        zoom = map.cameraPosition.zoom
        idleListeners.forEach { it.onCameraIdle() }
    }

    override fun onCameraMove() {
        moveListeners.forEach { it.onCameraMove() }
    }

    override fun onCameraMoveStarted(reason: Int) {
        moveStartedListeners.forEach { it.onCameraMoveStarted(reason) }
    }
}
