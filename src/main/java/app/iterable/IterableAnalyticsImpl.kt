/*
 * Sends analytics to Iterable behind a single enable flag. initialize stores the flag and, when
 * enabled, starts the shared SDK's background initialization unless its flags already show a
 * start, in which case the caller's handler is posted or queued. trackEvent enriches the caller's
 * properties on an IO coroutine with user, vehicle, location and device fields, then hands a track
 * request to the initializer. setUserId applies the id and consent flags only once ready is true,
 * otherwise parking the id in pendingUserId.
 */
package app.iterable

import android.os.Handler
import android.os.Looper
import app.chart.BookingFragmentAction
import app.di2.InjectingApplication
import app.location.LocationProvider
import app.preferences.DeviceInfoProvider
import app.textselection.contextmenu.TrackRequest
import com.iterable.iterableapi.E_2
import com.iterable.iterableapi.F_2
import com.iterable.iterableapi.IterableBackgroundInitializer
import com.iterable.iterableapi.IterableConfig
import com.iterable.iterableapi.IterableDataRegion
import com.iterable.iterableapi.Y_2
import com.iterable.iterableapi.IterableApi
import kotlinx.coroutines.Dispatchers
import dispatch.CallbackRunnable
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.iterable.iterableapi.IterableLogger
import networkutil.callbacks.PreferenceStore
import notifications.NotificationHelper
import org.json.JSONObject

class IterableAnalyticsImpl(
    private val iterableApi: IterableApi,
    private val context: InjectingApplication,
    private val deviceData: DeviceInfoProvider,
    private val locationManager: LocationProvider,
    private val preferenceStorage: PreferenceStore,
    dispatcher: Dispatchers
) : AnalyticsTracker {

    /**
     * SupervisorJob keeps one failed tracking coroutine from cancelling the scope, so later
     * trackEvent calls can still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher.IO)

    private val enabled = AtomicBoolean(false)
    val ready = AtomicBoolean(false)
    /**
     * Latest id passed to setUserId while ready was false; a newer call overwrites it and a
     * successful set clears it.
     */
    val pendingUserId = AtomicReference<String?>(null)

    override fun initialize(
        apiKey: String,
        enabled: Boolean,
        completionHandler: BookingFragmentAction
    ) {
        // Stored before the early return below, so a disabled call still switches off every other
        // method of this tracker.
        this.enabled.set(enabled)

        val configBuilder = IterableConfig.Builder()
        configBuilder.b = this
        configBuilder.i = this
        configBuilder.g = true
        configBuilder.allowedProtocols = arrayOf("http", "https", "custom")
        configBuilder.dataRegion = IterableDataRegion.EU
        configBuilder.f = true
        configBuilder.h = Y_2(0)

        val config = IterableConfig(configBuilder)

        // When disabled, nothing reaches the SDK: no shared-instance fields are set and the
        // handler is never invoked.
        if (!enabled) return

        // Wraps the caller's handler together with this tracker; the wrapper, not the original, is
        // what gets posted, queued or passed to the background task.
        val completionHandler = InitializationCallback(this, completionHandler)
        // If isInitializing or isBackgroundInitialized is already set, no second start happens:
        // when initialized the handler is posted to the main thread, otherwise it is queued in
        // pendingCallbacks.
        synchronized(IterableBackgroundInitializer.initLock) {
            if (IterableBackgroundInitializer.isInitializing || IterableBackgroundInitializer.isBackgroundInitialized) {
                IterableLogger.w(
                    "IterableBackgroundInit",
                    "initializeInBackground called but initialization already in progress or completed"
                )
                if (IterableBackgroundInitializer.isBackgroundInitialized) {
                    Handler(Looper.getMainLooper()).post(CallbackRunnable(5, completionHandler))
                } else {
                    IterableBackgroundInitializer.pendingCallbacks.offer(completionHandler)
                }
                return
            }
            // Setting the flag and the shared instance's context, key and config inside initLock
            // means a concurrent initialize already sees isInitializing and takes the branch
            // above.
            IterableBackgroundInitializer.isInitializing = true
            IterableApi.sharedInstance._applicationContext = context.applicationContext
            IterableApi.sharedInstance._apiKey = apiKey
            IterableApi.sharedInstance.config = config
        }
        IterableLogger.d("IterableBackgroundInit", "Starting background initialization")
        val executor = Executors.newSingleThreadExecutor(E_2())
        IterableBackgroundInitializer.backgroundExecutor.execute(F_2(executor, context, apiKey, config, completionHandler))
    }

    override fun trackEvent(name: String, properties: Map<String, Any?>) {
        if (!enabled.get()) return

        // Filled inside the coroutine, so trackEvent returns before these fields are read or the
        // event is queued.
        val augmentedData = mutableMapOf<String, Any?>()
        scope.launch {
            val user = deviceData.fetchLoggedInUser()
            augmentedData["user_id"] = user?.id
            augmentedData["email"] = user?.email

            // Vehicle choice: the first primary vehicle, else the first vehicle, else null, in
            // which case the three vehicle fields are dropped by the null filter below.
            if (name == "in_car_open") {
                val vehicle = user?.vehicles?.firstOrNull { it.isPrimary }
                    ?: user?.vehicles?.firstOrNull()
                augmentedData.putAll(
                    mapOf(
                        "vehicle_make" to vehicle?.make,
                        "vehicle_model" to vehicle?.model,
                        "vehicle_reg" to vehicle?.registration,
                    )
                )
            }

            if (name == "in_car_open" || name == "session_start") {
                // Missing location keys give null and are dropped the same way; only these two
                // event names carry location.
                val location = deviceData.userProperties
                augmentedData.putAll(
                    mapOf(
                        "lat" to location["lat"],
                        "long" to location["long"],
                        "city" to location["city"],
                        "country" to location["country"]
                    )
                )
            }

            // The right-hand map wins on clashes: a caller property user_id "x" with logged-in
            // user 7 is sent as user_id 7, and the device fields added next win over both.
            val fullProperties = properties + augmentedData

            val device = deviceData.properties

            val dataFields = (fullProperties + mapOf(
                "platform" to device["platform"],
                "app_version" to device["app_version"],
                "device_model" to device["device_model"],
                "device_type" to device["device_type"]
            )).filterValues { it != null }.mapValues { it.value as Any }

            // The request goes through IterableBackgroundInitializer rather than straight to
            // iterableApi.
            IterableBackgroundInitializer.queueOrExecute(
                TrackRequest(iterableApi, name, JSONObject(dataFields), 3),
                "track($name, dataFields)"
            )
        }
    }

    override fun trackAppInstallation() {
        // Runs only when isPending is false, and flush is called right after the event is
        // launched, not after it is queued.
        if (enabled.get() && !preferenceStorage.isPending) {
            trackEvent("app_installation", emptyMap())
            preferenceStorage.flush()
        }
    }

    override fun trackInCarOpen() = trackEvent("in_car_open", emptyMap())

    override fun setUserId(userId: String) {
        if (!enabled.get()) return

        // Until ready is true the id is only parked in pendingUserId, so the consent update below
        // is skipped as well.
        if (ready.get()) {
            iterableApi.setUserId(userId)
            iterableApi.pauseAuthRetries(false)

            if (enabled.get()) {
                // Location counts as enabled only when precise location is granted and the
                // provider is GPS.
                val isPToEEnabled =
                    locationManager.isPreciseLocationGranted() && locationManager.isGpsProvider()
                val isPushNotificationsEnabled =
                    NotificationHelper(context).notificationManager.areNotificationsEnabled()

                val consentString = JSONObject(
                    mapOf(
                        "location_services_enabled" to isPToEEnabled,
                        "push_notification_enabled" to isPushNotificationsEnabled
                    )
                )

                iterableApi.updateUser(consentString)
            }

            // Clear any pending userId because we've set it successfully
            pendingUserId.set(null)
        } else {
            // SDK not yet initialized, so store the userId to set later
            pendingUserId.set(userId)
        }
    }

    override fun logout() {
        if (!enabled.get()) return

        // Clears the user id and pauses auth retries, undoing what setUserId starts.
        iterableApi.setUserId(null)
        iterableApi.pauseAuthRetries(true)
    }
}
