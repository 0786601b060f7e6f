/*
 * Tracks device location through the Play Services fused location client, and keeps bindable state
 * for the GPS provider and for the fine location permission. The constructor builds the clients
 * and a settings request, seeds both states and registers a ProviderChangeReceiver for provider
 * changes. The cached fix is filled only while createBoundsForRadius is collected, and
 * currentPlace, getLastKnownLatLng, isBackgroundAllowed and getCountryCode all depend on that
 * cache. Location updates go through requestUpdates, which tracks listeners by an id string so one
 * id is registered at most once, and addLocationCallback removes them again.
 */
package app.location2

import com.google.android.gms.location.LocationServices
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.LocationCallback
import app.callback.NameCallback
import app.di2.InjectingApplication
import app.location.LocationProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.LatLng
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.map
import app.location.LocationUpdateCallback
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.location.LocationSettingsRequest
import networkutil.callbacks.PreferenceStore
import org.joda.time.DateTimeZone
import resolution.LocationPermissionsClickListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.common.api.Api
import java.util.Locale
import java.util.TimeZone

class LocationManagerImpl(
    private val context: InjectingApplication,
    private val preferenceStorage: PreferenceStore
) :
    LocationProvider {
    /**
     * Cached fix, written only by createBoundsForRadius when the device reports a position; null
     * until then.
     */
    private var lastLocation: Location? = null
    /**
     * Whether the last setEnabledForUpdates call changed the permission state; isServicesAvailable
     * returns it.
     */
    private var stateChanged = false
    /**
     * Ids of listeners registered through requestUpdates, checked there to skip duplicate
     * registrations.
     */
    private val listenerIds = ArrayList<String>()
    private val fusedLocationClient: FusedLocationProviderClient
    private val settingsClient: SettingsClient
    private val locationRequest: LocationRequest
    private val locationSettingsRequest: LocationSettingsRequest
    /**
     * Bindable GPS provider state, seeded in init and handed out by getLocationStatus so others
     * can set it.
     */
    private val locationEnabledState: ObservableBoolean
    /**
     * Permission state as 1 for granted and 0 for not, written only through setEnabledForUpdates.
     */
    private val permissionGrantedState: ObservableInt
    /**
     * App-level switch from setEnabled; requestUpdates and isNetworkEnabled both require it.
     */
    private var enabled = true

    /**
     * Yields at most one point. createBoundsForRadius emits the cached fix first, nulls are
     * dropped, and take(1) stops after the first non-null value. With a cached fix the device is
     * never queried. With no cached fix but permission granted, the device's last position is
     * used. Otherwise the flow completes empty.
     */
    override val currentPlace: Flow<LatLng>?
        get() {
            val limited = createBoundsForRadius(null).filterNotNull()
            val firstLocation = limited.take(1)
            val mapper = { location: Location -> LatLng(location.latitude, location.longitude) }
            val transformed = firstLocation.map(mapper)
            return transformed
        }

    init {
        // Construct the fused location and settings clients.
        val noOptions = Api.ApiOptions.NO_OPTIONS
        val defaultSettings = com.google.android.gms.common.api.GoogleApi.Settings.DEFAULT_SETTINGS
        val api = LocationServices.API
        this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        this.settingsClient = LocationServices.getSettingsClient(context)

        this.locationRequest = LocationRequest.create().apply {

            this.priority = 100

        }

        LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val settingsBuilder = LocationSettingsRequest.Builder()
        val requests = arrayListOf<LocationRequest>()
        requests.add(locationRequest)
        settingsBuilder.setAlwaysShow(true)
        // Built once and reused for every settings check in requestPermissions.
        this.locationSettingsRequest = settingsBuilder.addAllLocationRequests(requests).build()

        // client to make sure location settings are valid
        this.settingsClient.checkLocationSettings(locationSettingsRequest)

        this.locationEnabledState = ObservableBoolean()

        this.permissionGrantedState = ObservableInt()

        MutableLiveData<Any?>()

        // GPS provider bindable state
        locationEnabledState.set(isGpsProvider())

        // Must follow the creation of permissionGrantedState, which it reads. With permission
        // granted at startup the state goes from 0 to 1 and stateChanged becomes true; otherwise
        // it stays 0 and stateChanged is false.
        setEnabledForUpdates(isFineLocationGranted())

        // listen for location provider changes
        context.registerReceiver(ProviderChangeReceiver(), IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun hasLocationPermission(): Boolean {
        return isFineLocationGranted()
    }

    override fun isEnabled(): Boolean = enabled

    /**
     * Example: stored 0 and value true stores 1 and sets stateChanged to true. A repeat call with
     * true leaves 1 and resets stateChanged to false.
     */
    override fun setEnabledForUpdates(value: Boolean) {
        val current = permissionGrantedState.get()
        val newValue = if (value) 1 else 0
        stateChanged = current != newValue
        if (current != newValue) permissionGrantedState.set(newValue)
    }

    /**
     * True only right after a setEnabledForUpdates call that changed the permission state.
     */
    override fun isServicesAvailable(): Boolean = stateChanged

    /**
     * Looks at the GPS provider alone, unlike isLocationServicesOn, which reads the device-wide
     * switch.
     */
    override fun isGpsProvider(): Boolean {
        return (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    override fun isNetworkEnabled(): Boolean {
        return enabled && isGpsProvider() && isFineLocationGranted()
    }

    /**
     * The device's location switch, whatever the app's location permissions.
     */
    override fun isLocationServicesOn(): Boolean {
        return LocationManagerCompat.isLocationEnabled(
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        )
    }

    override fun getLastLocation(): Location? = lastLocation

    override fun getLocationStatus(): ObservableBoolean = locationEnabledState

    override fun requestPermissions(activity: Activity, preciseLocationGranted: ((String) -> Unit)?) {
        // Checks the device settings against the stored request; a successful check does nothing
        // further.
        val task = settingsClient.checkLocationSettings(locationSettingsRequest)
        val executor = TaskExecutors.MAIN_THREAD
        task.addOnSuccessListener(executor) { }
        // Failure listener bound to the activity lifecycle
        val failureListener = (
            LocationPermissionsClickListener(
                activity,
                preciseLocationGranted
            )
        )
        // The activity-scoped overload drops the listener when the activity stops, so a late
        // failure doesn't reach a stopped screen.
        task.addOnFailureListener(activity, failureListener)
    }

    /**
     * Null until createBoundsForRadius has cached a fix.
     */
    override fun getLastKnownLatLng(): LatLng? = lastLocation?.run {
        LatLng(latitude, longitude)
    }

    /**
     * Only ACCESS_FINE_LOCATION counts, so a coarse-only grant reads as not granted.
     */
    fun isFineLocationGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 10001 is handled. Only the first entry counts, and only when it is
        // fine location. An empty array, as from a cancelled dialog, leaves the state unchanged.
        if (requestCode == 10001) {
            val preciseLocationPermissionGranted =
                permissions.isNotEmpty() && permissions[0] == Manifest.permission.ACCESS_FINE_LOCATION
            // Example: permissions [ACCESS_FINE_LOCATION] with results [PERMISSION_DENIED] sets
            // the permission state to 0.
            val grantedState = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            if (preciseLocationPermissionGranted) {
                setEnabledForUpdates(grantedState)
            }
        }
    }

    /**
     * Hands the callback the permission names to ask for, here only fine location.
     */
    override fun setSettingsListener(permissionRequester: NameCallback) {
        permissionRequester.onNames(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    override fun isPreciseLocationGranted(): Boolean {
        return isFineLocationGranted()
    }

    @SuppressLint("MissingPermission")
    override fun createBoundsForRadius(radius: Float?): Flow<Location?> = flow {
        // Emitted even when null, so collectors get a value at once; currentPlace filters the null
        // out.
        emit(lastLocation)
        // Where the user has granted it, the device's last known position follows and becomes the cached fix.
        if (isFineLocationGranted()) deviceLastLocation()?.let {
            lastLocation = it
            emit(it)
        }
    }

    /** The fused location service's last known position; null where it has none or can't answer. */
    @SuppressLint("MissingPermission")
    private suspend fun deviceLastLocation(): Location? = suspendCancellableCoroutine { continuation ->
        runCatching {
            // runCatching covers a call that throws before any listener is attached. The isActive
            // checks stop a cancelled continuation from being resumed.
            fusedLocationClient.lastLocation.addOnCompleteListener { task ->
                if (continuation.isActive) continuation.resume(if (task.isSuccessful) task.result else null)
            }
        }.onFailure { if (continuation.isActive) continuation.resume(null) }
    }

    override fun isBackgroundAllowed(): Boolean {
        val zone =
            DateTimeZone.forTimeZone(TimeZone.getDefault()).id
        // Fallback used when no usable fix exists: true when the default time zone is one of these
        // US zones.
        val isUsTimeZone =
            zone == "Pacific/Honolulu" || zone == "America/Adak" || zone == "America/Anchorage" || zone == "America/Metlakatla" || zone == "America/Los_Angeles" || zone == "America/Phoenix" || zone == "America/Denver" || zone == "America/Chicago" || zone == "America/New_York"
        val lastKnownLatLng = getLastKnownLatLng()
        // Position wins over time zone. For example, a fix at 40.7, -74.0 passes both ranges and
        // gives true, while a fix at 51.5, -0.1 fails the longitude range and gives false, even in
        // New York time.
        return if (isFineLocationGranted() && lastKnownLatLng != null && isGpsProvider()) {
            // Bounding box of the United States, including Alaska and Hawaii
            lastKnownLatLng.let {
                val withinLatRange =
                    it.latitude in 18.910361..71.5388
                val withinLongRange =
                    it.longitude in -179.148909..-66.93457

                withinLatRange && withinLongRange
            }
        } else {
            isUsTimeZone
        }
    }

    /**
     * Follows isBackgroundAllowed, so a cached fix outside the box gives "GB" even in a US time
     * zone.
     */
    override fun getCountryCode(): String = if (isBackgroundAllowed()) "US" else "GB"

    /**
     * First locale of the app's resource configuration; Configuration.getLocales needs API 24.
     */
    override fun getLocale(): Locale = context.resources.configuration.locales[0]

    override fun addLocationCallback(listener: LocationCallback) {
        // Stops the listener's location updates and forgets its id
        fusedLocationClient.removeLocationUpdates(listener)
        // Frees the id so that a later requestUpdates with the same id registers again.
        listenerIds.remove(listener.id)
    }

    override fun requestUpdates(
        locationRequest: LocationRequest,
        listener: LocationCallback
    ) {
        // All four checks must pass. Listeners that share an id, such as two instances of one
        // class without a log tag, are registered only once, for the first.
        if (enabled && locationEnabledState.get() && isFineLocationGranted() && !listenerIds.contains(listener.id)) {
            // Callbacks are delivered on the main thread's looper.
            fusedLocationClient.requestLocationUpdates(
                locationRequest,
                listener,
                Looper.getMainLooper()
            )
            listenerIds.add(listener.id)
        }
    }
}

/** A listener's id: the log tag of an app location callback, else the listener's class name. */
private val LocationCallback.id: String
    get() = (this as? LocationUpdateCallback)?.logTag ?: javaClass.name
