/*
 * Passes lifecycle events from an owner on to a MapView and hands the GoogleMap to registered
 * consumers. Each handler calls the matching MapView method when a view is set. Destroy also gives
 * consumers null and drops the view. Every event copies the owner's current state and the event
 * into observable fields.
 */
package com.soldevex.data.manager.map

import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback

class MapLifecycleHandler : LifecycleObserver, OnMapReadyCallback {

    interface MapConsumer {
        fun setMap(map: GoogleMap?)
    }

    /**
     * Events that arrive while this is null are skipped, so it must be assigned before ON_START
     * for the view to be started.
     */
    var mapView: MapView? = null

    /**
     * Consumers added after onMapReady don't get the current map; they only get later updates,
     * such as null on destroy.
     */
    val consumers = arrayListOf<MapConsumer>()
    val lifecycleState = ObservableField(Lifecycle.State.INITIALIZED)
    val lifecycleEvent = ObservableField(Lifecycle.Event.ON_ANY)

    /**
     * Because this is registered for ON_ANY, it runs on every event alongside the specific
     * handler.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onAny(source: LifecycleOwner, event: Lifecycle.Event) {
        source.lifecycle.currentState.let {
            lifecycleState.set(it)
        }
        event.let {
            lifecycleEvent.set(it)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        mapView?.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        mapView?.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        mapView?.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        mapView?.onStop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Consumers get null only if a view was still attached; a second destroy finds mapView
        // null and skips them.
        mapView?.let { view ->
            view.onDestroy()
            consumers.forEach { it.setMap(null) }
        }

        mapView = null
    }

    override fun onMapReady(map: GoogleMap) {
        consumers.forEach { it.setMap(map) }
    }
}
