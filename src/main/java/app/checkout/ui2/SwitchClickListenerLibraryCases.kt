// Cases of the R8-merged SwitchClickListener that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.activityresult.ActionDispatcher
import analytics.AnalyticsProvider
import belritec.widget.BelriTecModel
import homescreen.HomeFragmentHelper
import Kg.LandingActionsAdapter
import map.MapCameraUpdate
import app.dialog5.SheetDialog
import com.soldevex.common.R
import com.soldevex.common.ui.widget.CompatRatingBar
import com.soldevex.feature.bookings.ui.fragment.details.EvDriverBookingDetailsFragment
import com.soldevex.feature.home.HomeFragment
import com.stripe.android.view.CardBrandView
import java.util.LinkedHashMap
            /**
             * Kind 0: the target is a no-argument function, and the click just calls it.
             */
            0 -> (target as () -> Unit)()
            /**
             * The safe call means the click does nothing when the adapter's homeFragment is null.
             */
            1 -> ((target as LandingActionsAdapter).homeFragment)?.showLandingInterstitial()
            3 -> CardBrandView.a(target as CardBrandView, view)
            /**
             * Kind 5 recentres the map on the user. It logs the tap first, then either moves the
             * camera or tells the user why it cannot.
             */
            5 -> (target as HomeFragment).let { f ->
                val analytics = f.getAnalytics()
                val device = f.deviceData
                // The three property groups are merged in the order device, app, user. A key found
                // in more than one group keeps the value from the later group, and toMap hands on
                // a read-only copy.
                val properties: MutableMap<String, Any?> = LinkedHashMap()
                properties.putAll(device.deviceProperties())
                properties.putAll(device.appProperties())
                properties.putAll(device.userProperties())
                analytics.trackEvent("center_on_my_location", properties.toMap(), AnalyticsProvider.EXPONEA)
                val locationManager = f.getLocationManager()
                val mapsController = f.getMapsController()
                // With no position there are four outcomes. Permission granted but services off
                // shows the services-disabled message. No permission shows the permission-disabled
                // message. Permission granted, services on and no request pending launches the
                // request. A pending request leads to nothing.
                if (locationManager.getCurrentLatLng() == null) {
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
                            // Fine and coarse location are asked for in the same request.
                            f.locationPermissionLauncher.launch(permissions, null)
                        }
                    }
                } else {
                    // The position is read a second time and null-checked again. The camera moves,
                    // animated, only when this second read returns coordinates.
                    val coords = locationManager.getCurrentLatLng()
                    if (coords != null) {
                        val builder = MapCameraUpdate.Builder()
                        builder.latLng = coords
                        builder.animate = true
                        mapsController.applyCameraAction(MapCameraUpdate(builder))
                    }
                    // This runs whenever the first read found a position, even if the second read
                    // returned null.
                    f.binding.btnCurrentLocationSearch.h(null, true)
                }
            }
            /**
             * Kind 6 scrolls the booking details down to the footer container's bottom edge. That
             * edge is measured in its parent's coordinates, and x stays at 0.
             */
            6 -> (target as EvDriverBookingDetailsFragment).let {
                val binding = it.getBinding()
                val bottom = it.getBinding().footerSection.container.bottom
                binding.scrollView.smoothScrollTo(0, bottom)
            }
            /**
             * Kind 9 closes the sheet dialog held as target.
             */
            9 -> (target as SheetDialog).dismiss()
            else -> ((target as CompatRatingBar).selectRating(1))
