/*
 * Collects splash view model events and turns each one into an activity launch. Because of
 * collectLatest, a new event cancels the handling of one still running. Starting the app picks the
 * home or main activity by a feature flag, forwards the launch intent's data and finishes the
 * splash. The rooted-device and settings events leave the splash open.
 */
package splash

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.camera3.FeatureFlagKey
import splash2.SplashScreenViewModel.SplashEvent
import com.soldevex.common.ui.activity.MainActivity
import com.soldevex.feature.rooteddevices.RootedDeviceActivity
import com.soldevex.feature.splash.SplashScreenActivity
import com.soldevex.home.ui.view.HomeActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * A suspending function to observe navigation events and handle them.
 */
suspend fun SplashScreenActivity.observeNavEvents() {
    viewModel.flow.collectLatest { event ->
        when (event) {
            is SplashEvent.StartApp -> {
                if (flagStore.get(FeatureFlagKey(true, "new_homepage"))) {
                    val intent = Intent(this, HomeActivity::class.java).apply {
                        // CLEAR_TOP clears the activities above an existing HomeActivity in the
                        // task, rather than stacking a second copy on top.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        data = this@observeNavEvents.intent.data
                    }
                    startActivity(intent)
                } else {
                    Intent(this, MainActivity::class.java).apply {
                        putExtra("extra_silent_sign_in", event.silentSignUpSuccess)
                        putExtra("extra_lat_lng_is_voice", event.latLngVoice)
                        putExtra("extra_is_voice", event.isVoice)
                        data = this@observeNavEvents.intent.data
                    }.let { startActivity(it) }
                }
                finish()
            }

            is SplashEvent.ShowRootedDevice -> {
                Intent(this, RootedDeviceActivity::class.java).apply {
                    // NEW_TASK with CLEAR_TASK discards the whole current task, splash included,
                    // so Back cannot return into the app.
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                }.let { startActivity(it) }
            }

            is SplashEvent.OpenSettings -> {
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
            }
        }
    }
}
