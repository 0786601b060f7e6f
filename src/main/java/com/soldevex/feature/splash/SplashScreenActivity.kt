/*
 * Runs the launch screen. It blocks rooted devices, starts background setup, and then picks a
 * destination from the incoming intent. A voice-action intent starts the app at once, optionally
 * at given coordinates. Otherwise Google Play services must be available: an FCM notification
 * intent is handed to a matching handler's PendingIntent, and other intents start the app through
 * the view model depending on a stored flag and location permission. When Play services are
 * unavailable, a resolution dialog uses request code 100, and onActivityResult either restarts
 * this activity or quits.
 */
package com.soldevex.feature.splash

import app.checkout.ui.ActionHandler
import advertising.AdvertisingContext
import advertising.refresh
import advertising.logDebug
import analytics.AnalyticsProvider
import analytics.ExponeaSetup
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.mfa.AuthLauncher
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.FirebaseInstallationsApi
import com.soldevex.feature.rooteddevices.RootedDeviceActivity
import androidx.activity.compose.setContent
import app.camera3.AnalyticsTracker
import app.camera3.ConfigCache
import app.camera3.FeatureFlagSource
import app.camera3.NotificationHelper
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.Breakpoint
import app.notification2.RawFcmMessage
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import auth.AuthControllerConfig
import splash.SplashActivityBase
import splash.SplashContent
import splash.observeNavEvents
import networkutil.callbacks.PreferenceStore
import app.analytics4.Ampli
import app.payment.intent.UserManager
import splash2.SplashScreenViewModel
import com.soldevex.jp.R

@AndroidEntryPoint
class SplashScreenActivity : SplashActivityBase(), AuthLauncher.Callback {

    @Inject lateinit var ampli: Ampli
    @Inject lateinit var flagStore: FeatureFlagSource
    @Inject lateinit var notificationManager: NotificationHelper
    @Inject lateinit var googleAuthManager: AuthLauncher
    @Inject lateinit var userManager: UserManager
    @Inject lateinit var googleApiAvailability: GoogleApiAvailability
    @Inject lateinit var exponea: ExponeaSetup
    @Inject lateinit var advertisingInfoManager: AdvertisingContext
    @Inject lateinit var preferenceStorage: PreferenceStore
    @Inject lateinit var analytics: AnalyticsTracker

    internal val viewModel: SplashScreenViewModel by viewModels()

    companion object {
        const val UNSET = 0
    }

    /**
     * Receives the auth launcher result, casts it to Serializable (throwing ClassCastException for
     * any other type), and passes it to the view model's Google login.
     */
    override fun onComplete(result: Any) {
        val splashViewModel = viewModel
        val onResult = ActionHandler(4, splashViewModel)
        splashViewModel.authController.loginWithGoogle(result as Serializable, AuthControllerConfig(), onResult)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 is the request code given to getErrorDialog in onCreate, so this branch handles the
        // Play services resolution result.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                val refresh = Intent(this, SplashScreenActivity::class.java)

                // NEW_TASK with CLEAR_TASK removes this instance and starts a fresh one, so
                // onCreate runs the availability check again.
                refresh.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(refresh)
            } else {
                Toast.makeText(this, this.getString(R.string.splash_update_required), Toast.LENGTH_LONG).show()
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returns before any other setup, including setting the auth callback, and relies on
        // CLEAR_TASK rather than finish to remove this activity.
        if (CommonUtils.isRooted()) {
            val intent = Intent(this, RootedDeviceActivity::class.java).apply {
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            this@SplashScreenActivity.startActivity(intent)
            return
        }

        // Launched in the application scope on the IO dispatcher, so the refresh is not tied to
        // this activity's lifecycle.
        advertisingInfoManager.applicationScope.launch(Dispatchers.IO) {
            advertisingInfoManager.refresh()
        }

        preferenceStorage.setEnabled(false)
        exponea.handleIntent(getIntent())
        setContent(content = SplashContent.splashPreview)
        analytics.fetchValue("app_open", AnalyticsProvider.FIREBASE)

        // Registers this activity to receive onComplete; onDestroy clears it again.
        googleAuthManager.setCallback(this)

        val receivedIntent = getIntent()

        val extraRawOverrides = "feature_flags"

        // Feature flag overrides are only read on end-to-end test builds
        if (packageName.endsWith(".e2e")) {
            // A missing extra becomes an empty string, and surrounding whitespace is dropped
            // before storing; blank input leaves stored overrides untouched.
            val newOverrides = receivedIntent.getStringExtra(extraRawOverrides)?.trim() ?: ""
            if (!newOverrides.isBlank()) {
                getSharedPreferences("feature_flag_overrides", MODE_PRIVATE).edit().putString("raw_overrides", newOverrides).apply()
                // Drops ConfigCache values that were read before the new overrides were written.
                ConfigCache.cachedToken = null
                ConfigCache.cachedValues = emptyMap()
            }
        }

        viewModel.loadingState.value = true
        // A result of 0 is ConnectionResult.SUCCESS; any other code means Play services cannot be
        // used as is.
        var googleApiAvailable = googleApiAvailability.isGooglePlayServicesAvailable(this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0

        // Voice actions skip the Play services check, FCM handling and deep-link tracking
        // entirely.
        if (receivedIntent.hasExtra("actions.fulfillment.extra.ACTION_TOKEN")) {
            viewModel.loadingState.value = true
            val latitude = receivedIntent.getStringExtra("latitude")
            val longitude = receivedIntent.getStringExtra("longitude")
            if (latitude != null && longitude != null) {
                viewModel.startApp(LatLng(latitude.toDouble(), longitude.toDouble()), isVoice = true)
            } else {
                viewModel.startApp(isVoice = true)
            }
        } else {
            if (googleApiAvailable) {
                var pendingIntent: PendingIntent? = null
                // Either shape qualifies: from and type alone are enough, and so are title,
                // message and type without from.
                val isJpFcm = (receivedIntent.hasExtra("title") && receivedIntent.hasExtra("message") && receivedIntent.hasExtra("type"))
                             || (receivedIntent.hasExtra("from") && receivedIntent.hasExtra("type"))

                if (isJpFcm) {
                    try {
                        val message = RawFcmMessage(receivedIntent)
                        if (message.source == "com.soldevex.app") {
                            // The first handler whose type value equals the message type, ignoring
                            // case, is used; with no match, pendingIntent stays null.
                            val handler = notificationManager.handlers.find { it.type.value.equals(message.type, ignoreCase = true) }
                            if (handler != null) {
                                pendingIntent = handler.createContentIntent(message)
                            }
                        } else {
                            logDebug("JpNotificationManager", "Ignoring FCM intent from untrusted source: ${message.source}")
                        }
                    } catch (e: java.lang.Exception) {
                    }
                }

                // A notification target replaces the normal start: the intent is sent and the
                // splash finishes without calling startApp.
                if (pendingIntent != null) {
                    pendingIntent.send()
                    finish()
                } else {
                    val pref = viewModel.sharedPreferences
                    val letsGoToType = "key_splash"
                    // When key_splash is true, the app starts directly and skips the
                    // authentication and permission checks below.
                    if (pref.getBoolean(letsGoToType, false)) {
                        viewModel.startApp()
                    } else {
                        if (!userManager.session.isAuthenticated()) {
                            googleAuthManager.cancel()
                        }
                        // Without location permission, startApp is not called from onCreate.
                        if (viewModel.locationManager.hasLocationPermission() || viewModel.sharedPreferences.getBoolean(letsGoToType, false)) {
                            viewModel.startApp()
                        }
                    }
                }
            } else {
                // Queried again to get the specific error code, which decides between a resolution
                // dialog and an exit.
                val errorCause = googleApiAvailability.isGooglePlayServicesAvailable(this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
                // Error codes the user can resolve through the Play services dialog
                if (errorCause == 1 || errorCause == 2 || errorCause == 3 || errorCause == 9) {
                    // Request code 100 routes the dialog's result to onActivityResult; a null
                    // dialog shows nothing and the activity stays open.
                    val dialog = googleApiAvailability.getErrorDialog(this, errorCause, 100, null)
                    dialog?.show()
                } else {
                    Toast.makeText(this, this.getString(R.string.splash_start_failed), Toast.LENGTH_LONG).show()
                    finish()
                }
            }

            // A VIEW intent with no data is tracked as an empty string.
            if ("android.intent.action.VIEW" == receivedIntent.action) {
                ampli.trackDeepLink(receivedIntent.data?.toString() ?: "")
            }
        }

        // Collected in lifecycleScope, so collection stops when this activity is destroyed.
        lifecycleScope.launch {
            this@SplashScreenActivity.observeNavEvents()
        }

        (FirebaseApp.getInstance().get(FirebaseInstallationsApi::class.java) as FirebaseInstallations).id.addOnCompleteListener(Breakpoint(6))
    }

    /**
     * Also runs after the rooted-device early return, where the callback was never set.
     */
    override fun onDestroy() {
        super.onDestroy()
        googleAuthManager.setCallback(null)
    }
}
