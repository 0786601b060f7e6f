package app.checkout.ui2

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.activityresult.ActionDispatcher
import analytics.AnalyticsProvider
import app.dialog6.ManualBarcodeEntryFragment
import app.dialog5.AlertDialog2
import belritec.widget.BelriTecModel
import helpui.AppHelpViewModel
import homescreen.HomeFragmentHelper
import Kg.LandingActionsAdapter
import map.MapCameraUpdate
import app.dialog5.SheetDialog
import app.format.CameraPermissionRequester
import com.soldevex.common.R
import com.soldevex.common.ui.widget.CompatRatingBar
import com.soldevex.feature.bookings.ui.fragment.details.EvDriverBookingDetailsFragment
import com.soldevex.feature.help.ui.fragment.AppHelpFragment
import com.soldevex.feature.home.HomeFragment
import com.stripe.android.view.CardBrandView
import java.util.LinkedHashMap

/** Click listener that runs one of several screen actions, chosen by [kind], on [target]. */
class SwitchClickListener(
    val kind: Int,
    val target: Any?
) : View.OnClickListener {
    /**
     * Each kind casts target to a different type, so target must match the kind or the cast
     * throws. Only kind 3 uses view.
     */
    override fun onClick(view: View?) {
        when (kind) {
            // For kind 0, target must be a function that takes no arguments.
            0 -> (target as () -> Unit)()
            // If the adapter has no home fragment, nothing happens.
            1 -> ((target as LandingActionsAdapter).homeFragment)?.showLandingInterstitial()
            2 -> {
                val helpViewModel = (target as AppHelpFragment).getViewModel()
                // The analytics event is logged before the help centre navigation is sent.
                helpViewModel.analytics.fetchConfig(2132083701, AnalyticsProvider.FIREBASE)
                helpViewModel.send(AppHelpViewModel.Navigation.ToHelpCentre)
            }
            3 -> CardBrandView.a(target as CardBrandView, view)
            // A null target is allowed here and does nothing.
            4 -> (target as ActionDispatcher?)?.invoke()
            5 -> (target as HomeFragment).let { f ->
                val analytics = f.getAnalytics()
                val device = f.deviceData
                val properties: MutableMap<String, Any?> = LinkedHashMap()
                properties.putAll(device.deviceProperties())
                properties.putAll(device.appProperties())
                properties.putAll(device.userProperties())
                // Later putAll calls overwrite duplicate keys, so user properties take precedence
                // over app properties, and app properties over device properties.
                analytics.trackEvent("center_on_my_location", properties.toMap(), AnalyticsProvider.EXPONEA)
                val locationManager = f.getLocationManager()
                val mapsController = f.getMapsController()
                if (locationManager.getCurrentLatLng() == null) {
                    // With no position, the services-disabled message appears only when permission
                    // is already granted.
                    if (locationManager.hasLocationPermission() && locationManager.isLocationServiceDisabled()) {
                        f.showFlashMessage(BelriTecModel(f.requireContext().getString(R.string.location_services_disabled_title), 1, null, 9))
                    } else {
                        if (!locationManager.hasLocationPermission()) {
                            f.showFlashMessage(BelriTecModel(f.requireContext().getString(R.string.location_permission_disabled_title), 2, HomeFragmentHelper(f, f), 1))
                        } else if (!locationManager.isPermissionRequestPending()) {
                            val permissions = arrayOf(
                                "android.permission.ACCESS_FINE_LOCATION",
                                "android.permission.ACCESS_COARSE_LOCATION"
                            )
                            // Fine and coarse location are requested together in one prompt.
                            f.locationPermissionLauncher.launch(permissions, null)
                        }
                    }
                } else {
                    // Position is read again. If it is null by now, the camera stays put but the
                    // button update below still runs.
                    val coords = locationManager.getCurrentLatLng()
                    if (coords != null) {
                        val builder = MapCameraUpdate.Builder()
                        builder.latLng = coords
                        builder.animate = true
                        mapsController.applyCameraAction(MapCameraUpdate(builder))
                    }
                    f.binding.btnCurrentLocationSearch.h(null, true)
                }
            }
            6 -> (target as EvDriverBookingDetailsFragment).let {
                val binding = it.getBinding()
                val bottom = it.getBinding().footerSection.container.bottom
                binding.scrollView.smoothScrollTo(0, bottom)
            }
            7 -> (target as AlertDialog2).let {
                // -2 matches DialogInterface.BUTTON_NEGATIVE. The callback is optional, and the
                // dialog is dismissed either way.
                it.config.onNegativeClick?.invoke(it, -2)
                it.dismiss()
            }
            8 -> (target as ManualBarcodeEntryFragment).let { f ->
                val activity: Activity = f.requireActivity()
                // The keyboard is hidden before dismissing, using the focused view's window token.
                // This step is skipped when nothing has focus.
                val currentFocus = activity.currentFocus
                if (currentFocus != null) {
                    val context: Context = currentFocus.context
                    // "input_method" is Context.INPUT_METHOD_SERVICE, and flag 2 is
                    // InputMethodManager.HIDE_NOT_ALWAYS.
                    val systemService = context.getSystemService("input_method")
                    (systemService as InputMethodManager).hideSoftInputFromWindow(currentFocus.windowToken, 2)
                }
                // The callback owner must be a CameraPermissionRequester. The camera permission is
                // requested before the dialog closes.
                val callback = f.callback
                if (callback != null) {
                    (callback.owner as CameraPermissionRequester).requestCameraPermission()
                }
                f.dismiss()
            }
            9 -> (target as SheetDialog).dismiss()
            else -> ((target as CompatRatingBar).selectRating(1))
        }
    }
}
