package app.navigation.handlers

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.fragment.base.SocialLoginConsentCoroutine
import app.requests.Request
import app.location.LocationState
import app.map.MapOverlayOptions
import app.places.LocationType
import app.searchparking.ui3.SearchParkingFragment
import app.usermanagement.viewmodel.ForgotPasswordViewModel
import app.usermanagement.viewmodel.RegistrationViewModel
import com.soldevex.feature.usermanagement.ui.fragment.ForgotPasswordFragment
import com.soldevex.feature.usermanagement.ui.fragment.SocialLoginFragment
import kotlinx.coroutines.launch

// Function object shared by several callbacks: [kind] selects the behaviour and
// [target] is the captured value it works on.
class ActionHandler(
    val kind: Int,
    val target: Any?,
) : (Any?) -> Any? {
    /**
     * The return type depends on kind: Unit, Boolean, Float, or the captured target itself.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            3 -> {
                val state = p1 as LocationState
                when (state) {
                    is LocationState.Located -> {
                        val fragment = target as SearchParkingFragment
                        val hasUnknownDestination =
                            fragment.mapsController.cameraReady &&
                                fragment.viewModel.searchFlow.searchQuery.value?.destination?.type == LocationType.UNKNOWN
                        val latLng = state.latLng
                        // The camera moves only while following the user's location and when the
                        // destination type is UNKNOWN, at zoom 15.
                        if (latLng != null && hasUnknownDestination) {
                            fragment.mapsController.applyCameraAction(
                                MapOverlayOptions(MapOverlayOptions.Builder().apply { this.latLng = latLng; zoom = 15f }),
                            )
                        }
                    }

                    is LocationState.Enabled -> Unit
                }
                Unit
            }
            4 -> {
                val event = p1 as Request
                val fragment = target as ForgotPasswordFragment
                when (event) {
                    is ForgotPasswordViewModel.ResetOutcome.OpenMessagingApp -> {
                        // A missing messaging app is swallowed; the event still counts as handled.
                        try {
                            val intent =
                                Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MESSAGING).apply {
                                    // The selector intent is started with FLAG_ACTIVITY_NEW_TASK
                                    // so the chosen app opens in its own task.
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                            fragment.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // No app available to open; ignored
                        }
                        // true marks the event as handled; anything unmatched returns false.
                        true
                    }

                    is ForgotPasswordViewModel.ResetOutcome.OpenEmailApp -> {
                        try {
                            val intent =
                                Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL).apply {
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                            fragment.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // No app available to open; ignored
                        }
                        true
                    }

                    else -> false
                }
            }

            else -> {
                val event = p1 as Request
                if (event is RegistrationViewModel.RegistrationEvent.ShowConsentWallForStandard) {
                    val fragment = target as SocialLoginFragment
                    // The consent flow runs in the fragment's lifecycleScope and is cancelled with
                    // it. The event is reported handled as soon as it is launched.
                    fragment.lifecycleScope.launch(block = SocialLoginConsentCoroutine(fragment, event))
                    true
                } else {
                    false
                }
            }

        }
    }
}
