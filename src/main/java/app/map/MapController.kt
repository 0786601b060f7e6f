/*
 * Wraps one GoogleMap at a time, configuring it when it becomes ready and passing its click and
 * camera events on to registered MapListener objects. Work submitted before a map exists waits in
 * pendingActions and runs in onMapReady. Camera actions flagged as needing a loaded map wait in
 * cameraActions until onMapLoaded. Markers and polylines are kept in string-keyed maps, so a
 * clicked map object can be turned back into its key for the listeners. The last idle camera
 * position is saved and restored when a new map arrives, and each camera idle also shows or hides
 * the overlays by zoom.
 */
package app.map

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Circle
import com.soldevex.jp.R
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import advertising.logError
import advertising.logException
import android.os.RemoteException
import app.callbacks.SwitchedFunction0
import app.di2.InjectingApplication
import app.textselection.contextmenu.SwitchingThunk
import app.dialog.LambdaDispatcher
import app.activityresult.ActionDispatcher
import app.map2.MapListener
import app.map2.MapPadding
import app.map2.MarkerInfoWindowAdapter
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException

class MapController(private val context: InjectingApplication, private val markerUtil: MarkerBitmapFactory) :
    MapLifecycleObserver.Listener,
    GoogleMap.OnCameraMoveListener,
    GoogleMap.OnMapClickListener,
    GoogleMap.OnCameraMoveStartedListener,
    GoogleMap.OnCameraIdleListener,
    GoogleMap.OnMapLoadedCallback,
    GoogleMap.OnMarkerClickListener,
    GoogleMap.OnPolylineClickListener {

    /**
     * Reset to false on every onMapReady and set true in onMapLoaded; applyCameraAction reads it
     * to decide whether a load-dependent action runs now or waits.
     */
    var mapLoaded = false
    /**
     * Saved on each camera idle and read at the next onMapReady, so a replacement map reopens
     * where the previous one stopped.
     */
    private var lastCameraPosition: CameraPosition? = null
    /**
     * This circle and overlayMarker below are shown only at zoom 13.5 or more; see onCameraIdle.
     */
    var myLocationLayer: Circle? = null
    var overlayMarker: Marker? = null
    /**
     * Set in onMapReady to the dispatcher built for that map; its zoom decides overlay visibility.
     */
    var cameraState: MapCameraDispatcher? = null
    internal var googleMap: GoogleMap? = null
    internal val listeners = mutableListOf<MapListener>()
    /**
     * Filled by runWhenMapReady while no map exists, then run and removed in insertion order by
     * onMapReady; a null map clears it.
     */
    private val pendingActions = mutableListOf<() -> Any?>()
    /**
     * Filled by applyCameraAction for actions that need a loaded map and drained by onMapLoaded;
     * unlike pendingActions, a null map does not clear it.
     */
    private val cameraActions = mutableListOf<() -> Any?>()
    /**
     * Key to marker; the click handlers scan these entries to map a clicked object back to its
     * key, taking the first match in insertion order.
     */
    val markersById = mutableMapOf<String, Marker>()
    val polylinesById = mutableMapOf<String, Polyline>()
    private val mapReadyNotifier = MapLifecycleObserver()
    /**
     * Starts with zero padding on all four sides.
     */
    var mapPadding: MapPadding by StateChangeObserver(MapPadding(0, 0, 0, 0), this)
    var cameraReady = true
    val mapCallback = SwitchingThunk(7, this)

    /**
     * Joining the observer's listeners lets it call onMapReady, which this class overrides from
     * MapLifecycleObserver.Listener.
     */
    init {
        mapReadyNotifier.listeners.add(this)
        mapReadyNotifier.mapEvents.subscribe(MapControllerObserver(this))
    }

    override fun onCameraMove() {
        listeners.forEach { it.onCameraMove() }
    }

    override fun onMapClick(latLng: LatLng) {
        listeners.forEach { it.onMapClick(latLng) }
    }

    override fun onCameraMoveStarted(reason: Int) {
        listeners.forEach { listener: MapListener ->
            googleMap?.cameraPosition
            listener.onCameraMoveStarted()
        }
    }

    /** Screens' work to run each time a map becomes ready (after the queued actions). */
    val mapReadyCallbacks = mutableListOf<() -> Unit>()

    /** The camera's current target, or null without a map. */
    fun cameraCenter(): LatLng? = getCameraTarget()

    /** The map view's lifecycle driver; the screens bind their map view through it. */
    val lifecycleObserver: MapLifecycleObserver
        get() = mapReadyNotifier

    /** Set while a camera move is waiting to be sent; cleared once an update goes to the map. */
    var hasPendingCameraUpdate = false

    /** Shows the device's location on the map (logged and skipped without the permission). */
    fun enableMyLocation() {
        ActionDispatcher(12, this).invoke()
    }

    /**
     * Runs the action at once when a map is set, otherwise queues it. An action that calls this
     * during the drain in onMapReady therefore runs immediately instead of adding to the list
     * being iterated.
     */
    fun runWhenMapReady(action: () -> Any?) {
        if (googleMap != null) action() else pendingActions.add(action)
    }

    /**
     * Example: an action with requiresMapLoaded true that arrives just after onMapReady, while
     * mapLoaded is still false, is queued until onMapLoaded; one with the flag false only needs a
     * map to be set.
     */
    fun applyCameraAction(cameraAction: MapOverlayOptions) {
        val action = LambdaDispatcher(5, this, cameraAction)

        // Actions that need a loaded map wait for onMapLoaded
        if (cameraAction.requiresMapLoaded) {
            if (googleMap != null && mapLoaded) action() else cameraActions.add(action)
        }
        else
            runWhenMapReady(action)
    }

    fun getCameraTarget(): LatLng? {
        return googleMap?.cameraPosition?.target
    }

    /**
     * Example: zoom 14 shows both overlays, 13.4 hides them, and with no cameraState the fallback
     * of 6 hides them. Map listeners get the target before the plain idle listeners are told.
     */
    override fun onCameraIdle() {
        lastCameraPosition = googleMap?.cameraPosition
        listeners.forEach { it.onCameraIdle(googleMap?.cameraPosition?.target) }
        cameraIdleListeners?.listeners?.forEach { it.onCameraIdle() }
        val zoom = cameraState?.zoom ?: 6f
        // Overlays are only visible when zoomed in far enough
        if (zoom >= 13.5f) {
            overlayMarker?.isVisible = true
            myLocationLayer?.isVisible = true
        } else {
            myLocationLayer?.isVisible = false
            overlayMarker?.isVisible = false
        }
    }

    /**
     * mapLoaded is set before draining, so an action that calls applyCameraAction again runs
     * immediately instead of adding to the list under iteration. Each action is removed only after
     * it returns, so one that throws stays queued along with the rest.
     */
    override fun onMapLoaded() {
        mapLoaded = true
        val iterator = cameraActions.iterator()
        while (iterator.hasNext()) {
            iterator.next()()
            iterator.remove()
        }
    }

    /**
     * Returns false for an unknown marker, so the map applies its default click handling. For a
     * known marker the listeners hear its key, the info window is opened here, and returning true
     * consumes the click.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val key = markersById.entries.find { it.value == marker }?.key
        if (key != null) {
            listeners.forEach { it.onMarkerClick(key, marker) }
        } else {
            logError("onMarkerClick no match", marker.id)
            return false
        }
        marker.showInfoWindow()
        return true
    }

    /**
     * Unknown polylines are ignored without the error log that unknown markers get.
     */
    override fun onPolylineClick(polyline: Polyline) {
        val key = polylinesById.entries.find { it.value == polyline }?.key
        if (key != null) {
            listeners.forEach { it.onPolylineClick(key, polyline) }
        }
    }

    /**
     * Stores the map before anything else so that runWhenMapReady inside this method runs at once.
     * A null map drops the pending actions and leaves the controller without a map.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        this.googleMap = googleMap
        mapLoaded = false
        if (googleMap == null) {
            pendingActions.clear()
            return
        }
        val delegate = googleMap
        val position = lastCameraPosition
        // A map style that fails to load is logged and skipped
        try {
            val style = MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style)
            // The inner catch turns a RemoteException into an unchecked one, which the outer catch
            // then logs, so styling never stops the rest of the setup.
            try {
                delegate.setMapStyle(style)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        } catch (e: Exception) {
            logException(e)
        }
        googleMap.setOnMarkerClickListener(this)
        googleMap.setOnMapClickListener(this)
        googleMap.setOnPolylineClickListener(this)
        // This controller joins the dispatcher's idle, move and move-started lists, and the
        // dispatcher also becomes cameraState for the zoom check in onCameraIdle.
        val hub = MapCameraDispatcher(googleMap).apply {
            idleListeners.add(this@MapController)
            moveListeners.add(this@MapController)
            moveStartedListeners.add(this@MapController)
        }
        cameraState = hub
        val ui = googleMap.uiSettings
        // Unlike the style block, a RemoteException here is rethrown unchecked and not caught,
        // leaving onMapReady before the camera and queued actions are handled.
        try {
            ui.isCompassEnabled = false
            ui.isRotateGesturesEnabled = false
            ui.isTiltGesturesEnabled = false
            ui.isMapToolbarEnabled = false
            ui.isIndoorLevelPickerEnabled = false
            ui.isZoomControlsEnabled = false
            ui.isMyLocationButtonEnabled = false
            delegate.mapType = GoogleMap.MAP_TYPE_NORMAL
            delegate.isBuildingsEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        // A saved position is restored with cameraReady false; otherwise the camera goes to
        // defaultLocation at zoom 6 with cameraReady true.
        if (position != null) {
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(position))
            cameraReady = false
        } else {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, 6f))
            cameraReady = true
        }
        googleMap.setInfoWindowAdapter(MarkerInfoWindowAdapter(context))
        // Runs immediately, because googleMap is already set, and before any queued action.
        runWhenMapReady(SwitchedFunction0(9, this@MapController))
        // Queued actions run in the order they were added; each one is removed after it runs.
        val iterator = pendingActions.iterator()
        while (iterator.hasNext()) {
            iterator.next()()
            iterator.remove()
        }
        // The screens' map-ready callbacks run after the queued actions, on every new map.
        mapReadyCallbacks.forEach { it() }
    }

    companion object {
        /**
         * Fixed camera target, used at zoom 6 when no earlier position has been saved.
         */
        private val defaultLocation = LatLng(50.9412445, -1.7349421)
    }

    /** Plain camera-idle listeners (the search results' cluster manager), told after the map listeners. */
    val cameraIdleListeners: CameraIdleListeners? = CameraIdleListeners()

    class CameraIdleListeners {
        val listeners = mutableListOf<GoogleMap.OnCameraIdleListener>()
    }
}
