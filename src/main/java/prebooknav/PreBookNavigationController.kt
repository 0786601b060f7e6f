package prebooknav

import androidx.activity.result.ActivityResultLauncher
import app.camera3.FeatureFlagSource
import app.camera3.NavigationLauncher
import app.places.search.SearchParkingViewModel
import app.requests.RequestHandler
import checkout.model2.CheckoutContractModel
import ui.host.NavigationHost

/**
 * Handles the search view model's checkout and directions requests: a pre-book checkout opens
 * through [preBookCheckoutLauncher] (its result comes back to the screen), directions open in an
 * external navigation app.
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
        is SearchParkingViewModel.Navigation.ShowExternalNavigationApp -> {
            externalNavigationManager.launchNavigation(request.latLng)
            true
        }
        else -> false
    }
})
