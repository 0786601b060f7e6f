package app.map

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback

/**
 * Drives a bound MapView through its host's lifecycle, asks it for its map and hands the map to the
 * listeners once ready; when the view is destroyed the listeners are told with a null map.
 */
class MapLifecycleObserver : DefaultLifecycleObserver, OnMapReadyCallback {

    /** Told when a map is ready (null when the map view is gone). */
    interface Listener {
        fun onMapReady(googleMap: GoogleMap?)
    }

    /** Every map that becomes ready is also published here. */
    class MapEvents {
        private val observers = mutableListOf<(GoogleMap) -> Unit>()

        fun subscribe(observer: (GoogleMap) -> Unit) {
            observers.add(observer)
        }

        internal fun publish(map: GoogleMap) {
            observers.toList().forEach { it(map) }
        }
    }

    val listeners = mutableListOf<Listener>()
    val mapEvents = MapEvents()
    var mapView: MapView? = null
        private set

    /** Takes the map view, restores its state and asks for its map. */
    fun bind(mapView: MapView, savedInstanceState: Bundle?) {
        this.mapView = mapView
        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        listeners.toList().forEach { it.onMapReady(googleMap) }
        mapEvents.publish(googleMap)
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
        val view = mapView ?: return
        view.onDestroy()
        mapView = null
        listeners.toList().forEach { it.onMapReady(null) }
    }
}
