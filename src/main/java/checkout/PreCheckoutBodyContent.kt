/*
 * Hosts the pre-checkout navigation graph in the scaffold's padded body and picks the first screen
 * by whether a vehicle is already known. The graph built by preCheckoutGraph gets the loaded
 * state, view model, coroutine scope and error dialog controller, so every screen in it shares
 * them.
 */
package checkout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import app.ui6.ErrorDialogController
import kotlinx.coroutines.CoroutineScope
import app.precheckout.PreCheckoutViewModel
import app.routes.DurationRoute
import app.routes.VehicleRoute
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import vehicles.subtitle

@Composable
internal fun PreCheckoutBodyContent(
    innerPadding: PaddingValues,
    navController: NavHostController,
    vehicle: Vehicle?,
    fallbackTitle: String,
    onSpaceSelected: (JpListing) -> Unit,
    scope: CoroutineScope,
    viewModel: PreCheckoutViewModel,
    formHandler: ErrorDialogController?,
    state: PreCheckoutViewModel.UiState.Loaded
) {
    // Start on the vehicle screen when a vehicle is already known
    val startDestination: Any =
        if (vehicle != null) {
            // A missing registration becomes an empty string so the route can still be built.
            VehicleRoute(vehicle.id, vehicle.registration ?: "", vehicle.subtitle(), vehicle.makeIconUrl)
        } else {
            DurationRoute(fallbackTitle)
        }
    // The inner padding keeps the graph's screens inside the scaffold's content area.
    NavHost(navController, startDestination, Modifier.padding(innerPadding)) {
        preCheckoutGraph(state, onSpaceSelected, scope, viewModel, formHandler)
    }
}
