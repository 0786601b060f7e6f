package prebooknav

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.camera3.FeatureFlagSource
import app.camera3.NavigationLauncher
import app.places.search.SearchParkingViewModel
import app.requests.RequestHandler
import app.ui.dispatch.BookingsListViewModel.BookingTab
import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity
import com.soldevex.feature.bookings.ui.activity.DriverBookingsListActivity
import checkout.model2.CheckoutContractModel
import ui.host.NavigationHost

/**
 * Handles the search view model's checkout, booking and directions requests: a pre-book checkout
 * opens through [preBookCheckoutLauncher] (its result comes back to the screen), a booking opens its
 * details (a multi-book's the bookings list on the upcoming tab), directions open in an external
 * navigation app.
 */
class PreBookNavigationController(
    navigator: NavigationHost,
    externalNavigationManager: NavigationLauncher,
    preBookCheckoutLauncher: ActivityResultLauncher<CheckoutContractModel>,
    featureFlagManager: FeatureFlagSource,
) : RequestHandler({ request ->
    when (request) {
        is SearchParkingViewModel.Navigation.ShowPreBookCheckout -> {
            preBookCheckoutLauncher.launch(
                CheckoutContractModel(request.model, isRebook = false, voiceCheckout = request.voiceCheckout),
            )
            true
        }
        is SearchParkingViewModel.Navigation.ShowBookingDetails -> {
            if (request.booking.isPartOfMultiBook) {
                navigator.startActivity(
                    Intent(navigator.hostActivity, DriverBookingsListActivity::class.java)
                        .putExtra("extra_start_position", BookingTab.UPCOMING.position),
                )
            } else {
                navigator.startActivityForResult(
                    DriverBookingDetailsActivity.IntentFactory.createIntent(
                        navigator.hostActivity, request.booking, request.isFromCheckout, request.isVoice,
                    ),
                    1,
                )
            }
            true
        }
        is SearchParkingViewModel.Navigation.ShowExternalNavigationApp -> {
            externalNavigationManager.launchNavigation(request.latLng)
            true
        }
        else -> false
    }
})
