/*
 * Turns the view model's navigation events into screen changes or callbacks while the calling
 * coroutine keeps collecting. A selected vehicle is pushed onto the graph as a vehicle route. The
 * three form events hand their model to the matching callback. Errors go to the error dialog
 * controller, and are dropped when none is given.
 */
package checkout

import androidx.navigation.NavHostController
import app.checkout5.PoaCheckoutFormModel
import app.checkout5.StartStopCheckoutFormModel
import com.soldevex.feature.checkout.data.model.ui.form.PoeCheckoutFormModel
import app.ui6.ErrorDialogController
import app.precheckout.PreCheckoutViewModel
import app.routes.VehicleRoute
import vehicles.subtitle

suspend fun PreCheckoutEffectStarter(
    viewModel: PreCheckoutViewModel,
    onNavigate: (PoaCheckoutFormModel) -> Unit,
    onFormSubmit: (PoeCheckoutFormModel) -> Unit,
    onAction: (StartStopCheckoutFormModel) -> Unit,
    formHandler: ErrorDialogController?,
    navController: NavHostController
) {
    // Events are handled one at a time in the order they are emitted, and this call suspends while
    // collecting.
    viewModel.navigationEvents.collect { event ->
        when (event) {
            is PreCheckoutViewModel.NavigationEvent.VehicleSelected -> {
                val vehicle = event.vehicle
                // The route is built the same way as the start route in PreCheckoutBodyContent,
                // with an empty string for a missing registration.
                navController.navigate(
                    VehicleRoute(vehicle.id, vehicle.registration ?: "", vehicle.subtitle(), vehicle.makeIconUrl)
                )
            }
            is PreCheckoutViewModel.NavigationEvent.ShowCheckoutForm -> onNavigate(event.model)
            is PreCheckoutViewModel.NavigationEvent.ShowPoeForm -> onFormSubmit(event.model)
            is PreCheckoutViewModel.NavigationEvent.ShowStartStopForm -> onAction(event.model)
            is PreCheckoutViewModel.NavigationEvent.ShowError -> formHandler?.showError(null, event.error)
        }
    }
}
