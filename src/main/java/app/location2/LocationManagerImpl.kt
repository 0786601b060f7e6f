package app.location2

import adapters.FunctionAdapter
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import app.booking.ComposerImpl
import app.callback.NameCallback
import app.di2.InjectingApplication
import app.location.LocationProvider
import callbacks.TaskCallbacks
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.LatLng
import androidx.core.content.ContextCompat
import flowops.LimitedFlow
import flows.BlockFlow
import flows.ColdFlow
import flows.flow
import functions.IndexedFunction
import lambdas.SelectorLambda
import listeners.ListenerKeys
import location.FusedLocationClient
import location.LocationExecutors
import location.LocationSettingsClient
import locationapi.LocationSettingsQuery
import locationapi.LocationUpdateCallback
import networkutil.callbacks.PreferenceStore
import org.joda.time.DateTimeZone
import resolution.LocationPermissionsClickListener
import tasks.FailureListenerEntry
import tasks.LifecycleListenerFragment
import tasks.MainExecutors
import validation.PriorityValidator
import java.util.Locale
import java.util.TimeZone

/**
 * LocationProvider backed by the fused location client. It keeps GPS-on and fine-permission state
 * as observables and tracks listener ids so each listener is started at most once.
 */
class LocationManagerImpl(
    private val context: InjectingApplication,
    private val preferenceStorage: PreferenceStore
) :
    LocationProvider {
    private var lastLocation: Location? = null
    /**
     * True only when the most recent setEnabledForUpdates call changed the stored value. A
     * repeated value resets it to false.
     */
    private var stateChanged = false
    /**
     * Ids of listeners with running updates. requestUpdates skips ids already here, and
     * addLocationCallback removes them.
     */
    private val listenerIds = ArrayList<String>()
    private val fusedLocationClient: FusedLocationClient
    private val settingsClient: LocationSettingsClient
    private val locationRequest: LocationRequest
    private val locationSettingsRequest: LocationSettingsQuery
    private val locationEnabledState: ObservableBoolean
    /**
     * Holds 1 when fine location is granted and 0 otherwise. It starts at 0, so an already granted
     * permission counts as a change in init.
     */
    private val permissionGrantedState: ObservableInt
    private var enabled = true

    /**
     * Each collection runs createBoundsForRadius anew, so it sees lastLocation as it is at
     * collection time, which may be null.
     */
    override val currentPlace: BlockFlow?
        get() {
            val limited = LimitedFlow(createBoundsForRadius(null), 1)
            val firstLocation = FirstLocationFlow(limited)
            val mapper = IndexedFunction(1, firstLocation)
            val transformed = TransformedLocationFlow(mapper)
            val providerBound = ProviderBoundFlow(transformed, this)
            return BlockFlow(providerBound)
        }

    init {
        // Construct the fused location and settings clients.
        val noOptions = com.google.android.gms.common.api.a_2.d_2.k
        val defaultSettings = com.google.android.gms.common.api.GoogleApi.Settings.c
        val api = FusedLocationClient.API
        this.fusedLocationClient = FusedLocationClient(context, null, api, noOptions, defaultSettings)
        this.settingsClient = LocationSettingsClient(context, null, api, noOptions, defaultSettings)

        // The priority is validated before it is written into the request.
        this.locationRequest = LocationRequest.h().apply {
            PriorityValidator.validate(100)

            this.a = 100

            t()
        }

        LocationSettingsQuery.Builder().requests.add(locationRequest)
        val settingsBuilder = LocationSettingsQuery.Builder()
        val requests = settingsBuilder.requests
        requests.add(locationRequest)
        this.locationSettingsRequest = LocationSettingsQuery(requests, settingsBuilder.alwaysShow, false)
        settingsBuilder.alwaysShow = true

        // client to make sure location settings are valid
        this.settingsClient.checkSettings(locationSettingsRequest)

        this.locationEnabledState = ObservableBoolean()

        this.permissionGrantedState = ObservableInt()

        MutableLiveData<Any?>()

        // GPS provider bindable state
        locationEnabledState.set(isGpsProvider())

        // Seeds the permission state from the grant that is current at construction.
        setEnabledForUpdates(isFineLocationGranted())

        // listen for location provider changes
        context.registerReceiver(ProviderChangeReceiver(), IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun hasLocationPermission(): Boolean {
        val current = preferenceStorage.getUserId()
        val country = if (isBackgroundAllowed()) "US" else "GB"
        preferenceStorage.setSessionKey(country)
        return country != current
    }

    override fun isEnabled(): Boolean = enabled

    /**
     * Stores 1 or 0 and records in stateChanged whether this call changed the value.
     */
    override fun setEnabledForUpdates(value: Boolean) {
        val current = permissionGrantedState.get()
        val newValue = if (value) 1 else 0
        stateChanged = current != newValue
        if (current != newValue) permissionGrantedState.set(newValue)
    }

    override fun isServicesAvailable(): Boolean = stateChanged

    override fun isGpsProvider(): Boolean {
        return (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * All three must hold: updates enabled, GPS provider on, and fine location granted.
     */
    override fun isNetworkEnabled(): Boolean {
        return enabled && isGpsProvider() && isFineLocationGranted()
    }

    /**
     * ACCESS_BACKGROUND_LOCATION exists only from API 29 (Q). Older devices check fine location
     * instead.
     */
    override fun isLocationServicesOn(): Boolean {
        return ContextCompat.checkPermission(
            context, when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                }
                else -> {
                    Manifest.permission.ACCESS_FINE_LOCATION
                }
            }
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun getLastLocation(): Location? = lastLocation

    override fun getLocationStatus(): ObservableBoolean = locationEnabledState

    override fun requestPermissions(activity: Activity, preciseLocationGranted: ((String) -> Unit)?) {
        val task = settingsClient.checkSettings(locationSettingsRequest)
        val executor = MainExecutors.MAIN_THREAD
        task.addSuccessListener(executor, FunctionAdapter(4, SelectorLambda(11)))
        // Failure listener bound to the activity lifecycle
        val failureListener = FailureListenerEntry(
            executor,
            LocationPermissionsClickListener(
                activity,
                preciseLocationGranted
            )
        )
        // Flushing after adding lets a task that already completed still deliver to the new
        // failure listener.
        task.listeners.add(failureListener)
        // The failure listener is tracked against the activity's lifecycle.
        LifecycleListenerFragment.forActivity(activity).track(failureListener)
        task.flushListeners()
    }

    override fun getLastKnownLatLng(): LatLng? = lastLocation?.run {
        LatLng(latitude, longitude)
    }

    fun isFineLocationGranted(): Boolean {
        return ContextCompat.checkPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 10001 is handled. Only the first entry counts, and only when it is
        // fine location. An empty array, as from a cancelled dialog, leaves the state unchanged. A
        // grant result of 0 is PERMISSION_GRANTED.
        if (requestCode == 10001) {
            val preciseLocationPermissionGranted =
                permissions.isNotEmpty() && permissions[0] == Manifest.permission.ACCESS_FINE_LOCATION
            val grantedState = grantResults.isNotEmpty() && grantResults[0] == 0
            if (preciseLocationPermissionGranted) {
                setEnabledForUpdates(grantedState)
            }
        }
    }

    override fun setSettingsListener(permissionRequester: NameCallback) {
        permissionRequester.onNames(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    override fun isPreciseLocationGranted(): Boolean {
        return isFineLocationGranted()
    }

    /**
     * The radius is ignored. Each collection emits the cached location once, which may be null.
     */
    @SuppressLint("MissingPermission")
    override fun createBoundsForRadius(radius: Float?): ColdFlow<Location?> = flow {
        emit(lastLocation)
    }

    /**
     * With fine permission, a cached fix and GPS on, the fix decides: lat 40.7 and lon -74.0 falls
     * inside, while lon 10.0 falls outside even when the zone is US. Otherwise the device time
     * zone must be one of the listed zones.
     */
    override fun isBackgroundAllowed(): Boolean {
        val zone =
            DateTimeZone.forTimeZone(TimeZone.getDefault()).id
        val isUsTimeZone =
            zone == "Pacific/Honolulu" || zone == "America/Adak" || zone == "America/Anchorage" || zone == "America/Metlakatla" || zone == "America/Los_Angeles" || zone == "America/Phoenix" || zone == "America/Denver" || zone == "America/Chicago" || zone == "America/New_York"
        val lastKnownLatLng = getLastKnownLatLng()
        return if (isFineLocationGranted() && lastKnownLatLng != null && isGpsProvider()) {
            // Bounding box of the United States, including Alaska and Hawaii
            lastKnownLatLng.let {
                // The box is a plain rectangle, so any point inside its bounds counts, including
                // points beyond the national border.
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
     * Returns only "US" or "GB".
     */
    override fun getCountryCode(): String = if (isBackgroundAllowed()) "US" else "GB"

    override fun getLocale(): Locale = context.resources.configuration.locales[0]

    override fun addLocationCallback(listener: ComposerImpl) {
        // Stops the listener's location updates and forgets its id
        fusedLocationClient.b(ListenerKeys.create(listener, LocationUpdateCallback::class.java.simpleName), 2418)
            .g(LocationExecutors.DIRECT, TaskCallbacks.IGNORE)
        // Dropping the id lets requestUpdates start this listener again.
        listenerIds.remove(listener.id)
    }

    override fun requestUpdates(
        locationRequest: LocationRequest,
        listener: ComposerImpl
    ) {
        // Updates start only when enabled, GPS is on, fine location is granted and the id is new,
        // so a listener never gets two registrations. Callbacks run on the main looper.
        if (enabled && locationEnabledState.get() && isFineLocationGranted() && !listenerIds.contains(listener.id)) {
            fusedLocationClient.startUpdates(
                locationRequest,
                listener,
                Looper.getMainLooper()
            )
            listenerIds.add(listener.id)
        }
    }
}
