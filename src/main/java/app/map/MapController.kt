package app.map

import com.google.android.gms.maps.CameraUpdateFactory
import B8.c_2
import C8.i_2
import D8.g_2
import D8.o_2
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import advertising.logError
import advertising.logException
import android.os.RemoteException
import app.callbacks.SwitchedFunction0
import app.di2.InjectingApplication
import app.handlers.SwitchedCallback
import app.lambdas.SwitchedPairFunction0
import app.map2.MapListener
import app.map2.MapPadding
import app.map2.MarkerInfoWindowAdapter
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException

/**
 * Map event receiver that queues callers' work until a map is ready or loaded and forwards clicks
 * and camera events to the registered listeners.
 */
class MapController(private val context: InjectingApplication, private val markerUtil: MarkerBitmapFactory) :
    MapReadyNotifier.OnMapReadyListener,
    c_2.n_2,
    c_2.p_2,
    c_2.v_2,
    c_2.m_2,
    c_2.c_3,
    c_2.e_2,
    c_2.f_2 {

    var mapLoaded = false
    private var lastCameraPosition: CameraPosition? = null
    var myLocationLayer: g_2? = null
    var overlayMarker: Marker? = null
    private var mapEventHub: MapCameraDispatcher? = null
    internal var googleMap: c_2? = null
    internal val listeners = mutableListOf<MapListener>()
    /**
     * Drained in insertion order at the end of onMapReady.
     */
    private val pendingActions = mutableListOf<() -> Unit>()
    /**
     * Drained in insertion order when onMapLoaded fires.
     */
    private val cameraActions = mutableListOf<() -> Unit>()
    val markersById = mutableMapOf<String, Marker>()
    val polylinesById = mutableMapOf<String, Polyline>()
    private val mapReadyNotifier = MapReadyNotifier()
    var mapPadding: MapPadding by StateChangeObserver(MapPadding(0, 0, 0, 0), this)
    var cameraReady = true
    val mapCallback = SwitchedCallback(7, this)

    init {
        mapReadyNotifier.listeners.add(this)
        mapReadyNotifier.mapEvents.subscribe(MapControllerObserver(this))
    }

    override fun a() {
        listeners.forEach { it.onCameraMove() }
    }

    override fun b(latLng: LatLng) {
        listeners.forEach { it.onMapClick(latLng) }
    }

    override fun c(reason: Int) {
        listeners.forEach { listener: MapListener ->
            googleMap?.h()
            listener.onCameraMoveStarted()
        }
    }

    fun runWhenMapReady(action: () -> Unit) {
        // Runs at once when a map is set; otherwise queued for the next onMapReady.
        googleMap?.let { action() } ?: pendingActions.add(action)
    }

    fun applyCameraAction(cameraAction: ButtonMapper) {
        val action = SwitchedPairFunction0(5, this, cameraAction)

        // Actions that need a loaded map wait for onMapLoaded
        if (cameraAction.requiresMapLoaded) {
            if (googleMap != null && mapLoaded) action() else cameraActions.add(action)
        }
        else
            runWhenMapReady(action)
    }

    fun getCameraTarget(): LatLng? {
        return googleMap?.h()?.a
    }

    override fun onCameraIdle() {
        lastCameraPosition = googleMap?.h()
        listeners.forEach { it.onCameraIdle(googleMap?.h()?.a) }
        // With no camera dispatcher yet, zoom is taken as 6, which is below 13.5, so overlays are
        // hidden.
        val zoom = mapEventHub?.zoom ?: 6f
        // Overlays are only visible when zoomed in far enough
        if (zoom >= 13.5f) {
            overlayMarker?.l(true)
            myLocationLayer?.a(true)
        } else {
            myLocationLayer?.a(false)
            overlayMarker?.l(false)
        }
    }

    /**
     * Each queued camera action is removed only after it returns, so one that throws stays queued
     * along with those after it.
     */
    override fun onMapLoaded() {
        mapLoaded = true
        val iterator = cameraActions.iterator()
        while (iterator.hasNext()) {
            iterator.next()()
            iterator.remove()
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Linear reverse lookup; the first entry whose value matches wins.
        val key = markersById.entries.find { it.value == marker }?.key
        if (key != null) {
            listeners.forEach { it.onMarkerClick(key, marker) }
        } else {
            logError("onMarkerClick no match", marker.a())
            // Markers not in markersById return false, so the click is not reported as handled.
            return false
        }
        marker.n()
        return true
    }

    override fun onPolylineClick(polyline: Polyline) {
        val key = polylinesById.entries.find { it.value == polyline }?.key
        if (key != null) {
            listeners.forEach { it.onPolylineClick(key, polyline) }
        }
    }

    override fun onMapReady(googleMap: c_2?) {
        this.googleMap = googleMap
        // A new map must load again, so actions needing a loaded map queue until onMapLoaded.
        mapLoaded = false
        // With no map, queued work is dropped rather than kept for a later map.
        if (googleMap == null) {
            pendingActions.clear()
            return
        }
        val delegate = googleMap.a
        // Read before setup so the camera can be restored to where the previous map left it.
        val position = lastCameraPosition
        // A map style that fails to load is logged and skipped
        try {
            val style = o_2.h(context)
            try {
                delegate.C0(style)
            } catch (e: RemoteException) {
                // Rethrown unchecked so the outer catch logs it instead of aborting setup.
                throw RuntimeRemoteException(e)
            }
        } catch (e: Exception) {
            logException(e)
        }
        googleMap.z(this)
        googleMap.w(this)
        googleMap.F(this)
        val hub = MapCameraDispatcher(googleMap).apply {
            idleListeners.add(this@MapController)
            moveListeners.add(this@MapController)
            moveStartedListeners.add(this@MapController)
        }
        mapEventHub = hub
        val ui = googleMap.j().a as i_2
        try {
            ui.D2(false)
            ui.b2(false)
            ui.e0(false)
            ui.g1(false)
            ui.K1(false)
            ui.I2(false)
            ui.x2(false)
            delegate.W0(1)
            delegate.Z1(false)
        } catch (e: RemoteException) {
            // Unlike the style step, a UI settings failure propagates, so pending actions do not
            // run.
            throw RuntimeRemoteException(e)
        }
        // A restored position clears cameraReady; the default location at zoom 6 sets it.
        if (position != null) {
            googleMap.k(CameraUpdateFactory.a(position))
            cameraReady = false
        } else {
            googleMap.k(CameraUpdateFactory.b(defaultLocation, 6f))
            cameraReady = true
        }
        googleMap.l(MarkerInfoWindowAdapter(context))
        // googleMap is already set here, so this runs immediately, before the queued actions.
        runWhenMapReady(SwitchedFunction0(9, this@MapController))
        val iterator = pendingActions.iterator()
        while (iterator.hasNext()) {
            iterator.next()()
            iterator.remove()
        }
    }

    companion object {
        private val defaultLocation = LatLng(50.9412445, -1.7349421)
    }
}
