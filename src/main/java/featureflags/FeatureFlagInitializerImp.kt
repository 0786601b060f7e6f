/*
 * Loads remote feature flags on the IO dispatcher within a five-second limit, then signals the
 * caller and registers for later flag updates. execute records the fetch time and duration only
 * when the loader returns a Boolean, and saves that time to preferences as an ISO-8601 string.
 * Whether loading succeeds, times out or throws, onFlagsLoaded is called and the update listener
 * is attached afterwards.
 */
package featureflags

import app.analytics4.Ampli
import analytics.FirebaseEventTracker
import networkutil.callbacks.SuspendRequestHandler
import app.camera3.AnalyticsTracker
import app.camera3.FeatureFlagSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import logging.AppLogger
import org.joda.time.DateTime
import paymentrepo.UserRepository
import app.prefs.PreferenceStore
import app.util3.DispatcherProvider

class FeatureFlagInitializerImp(private val analytics : AnalyticsTracker,
                                private val ampli : Ampli,
                                private val userRepository: UserRepository,
                                private val featureFlagManager : FeatureFlagSource,
                                private val firebaseAnalytics: FirebaseEventTracker,
                                private val sharedPreferenceStorage: PreferenceStore,
                                dispatcherProvider: DispatcherProvider) : SuspendRequestHandler {

    /**
     * Set only after a fetch that yields a Boolean; otherwise it stays null.
     */
    var configFetchedAt: DateTime? = null
    var configFetchDuration : Long? = null
    override suspend fun execute(onFlagsLoaded: () -> Unit) {

        withContext(Dispatchers.IO) {
            val configStartTime = DateTime()
            try {
                var configFetchResponse: Any? = null
                // withTimeout cancels loadConfigs after 5000 ms and throws
                // TimeoutCancellationException, which the catch below handles.
                withTimeout(5000) {
                        configFetchResponse = featureFlagManager.loadConfigs()
                }

                if(configFetchResponse is Boolean) {
                    configFetchedAt = DateTime()
                    // The value is in milliseconds: a start at 1000 ms and a finish at 1750 ms
                    // store 750.
                    val diffSeconds: Long = configFetchedAt!!.millis - configStartTime.millis
                    configFetchDuration = diffSeconds
                    val editor = sharedPreferenceStorage.preferences.edit()
                    editor.putString("key_last_config_fb_config_fetch_time", configFetchedAt.toString())
                    editor.apply()
                }
                AppLogger.debug("Config loaded. Config changed: $configFetchResponse");
                onFlagsLoaded.invoke()
            } catch (e: Exception) {
                AppLogger.warn("Config loaded: timeout")
                onFlagsLoaded.invoke()
            }
            featureFlagManager.attachView(this@FeatureFlagInitializerImp::onFeatureFlagsUpdated)
        }
    }

    // Listener registered with the feature flag manager
    private fun onFeatureFlagsUpdated() = Unit
}
