package map

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.MapView
import mapview.MapHandle

/**
 * Drives a screen's MapView through the screen's lifecycle (it is added as the screen's lifecycle
 * observer) and tells its [listeners] when the map is ready.
 */
class MapViewLifecycle : DefaultLifecycleObserver {

    interface Listener {
        fun onMapReady(map: MapHandle?)
    }

    val listeners = mutableListOf<Listener>()

    private var mapView: MapView? = null

    /** Takes the screen's map view, creates it and asks for its map. */
    fun onCreate(view: MapView, savedInstanceState: Bundle?) {
        mapView = view
        view.onCreate(savedInstanceState)
        view.getMapAsync { googleMap ->
            val handle = MapHandle(googleMap)
            listeners.forEach { it.onMapReady(handle) }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        mapView?.onStart()
    }

    override fun onResume(owner: LifecycleOwner) {
        mapView?.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        mapView?.onPause()
    }

    override fun onStop(owner: LifecycleOwner) {
        mapView?.onStop()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        mapView?.onDestroy()
        mapView = null
    }
}
