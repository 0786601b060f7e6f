/*
 * Registers two destinations on a navigation graph: registration, which shows RegistrationRoute,
 * and duration, which shows VehicleSelectionScreen for the given listing. Both mostly forward the
 * caller's callbacks, with back navigation coming from the NavHostController and vehicle data from
 * the caller or the DurationRoute arguments.
 */
package app.routes

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.checkout.CheckoutActionHandler
import duration.model.VehicleItemState
import app.duration.ui.VehicleSelectionScreen
import app.login.RegistrationDestination
import app.login.RegistrationEvent
import app.login.RegistrationRoute
import app.login.VehicleType
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.usermanagement.data.model.RegistrationModel
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig

fun NavGraphBuilder.registrationDestination(
    config: RegistrationConfig,
    navController: NavHostController,
    onAction: () -> Unit,
    onFormChanged: (RegistrationEvent, RegistrationModel) -> Boolean,
    onVehicleTypeToggle: (VehicleType) -> Unit,
    onComplete: () -> Unit
) {
    composable<RegistrationDestination> {
        // Remembered per navController so the back lambda keeps its identity across
        // recompositions; it pops the back stack through navigateUp instead of calling a
        // caller-supplied callback.
        val onBack: () -> Unit = remember(navController) { { navController.navigateUp() } }
        RegistrationRoute(
            config = config,
            onBack = onBack,
            onAction = onAction,
            onFormChanged = onFormChanged,
            onVehicleTypeToggle = onVehicleTypeToggle,
            onComplete = onComplete
        )
    }
}

fun NavGraphBuilder.durationDestination(
    vehicle: VehicleItemState?,
    listing: JpListing,
    onAction: CheckoutActionHandler,
    onEvent: () -> Unit,
    onVehicleChanged: (VehicleItemState) -> Unit,
    onBack: () -> Unit
) {
    // The DurationRoute arguments are decoded each time the destination composes, but they are
    // only used when no vehicle was passed in.
    composable<DurationRoute> { backStackEntry ->
        val route = backStackEntry.toRoute<DurationRoute>()

        // Without a provided vehicle, build one from the route arguments.
        val vehicleState = vehicle ?: VehicleItemState(
            title = route.vehicleTitle,
            id = route.vehicleId,
            subtitle = route.vehicleSubtitle,
            iconUrl = route.vehicleIconUrl
        )
        // For example, with vehicle null and a route of vehicleId 7 and vehicleTitle "Car", the
        // screen gets VehicleItemState(id = 7, title = "Car") whose subtitle and iconUrl stay null
        // unless the route carried them.
        VehicleSelectionScreen(
            vehicle = vehicleState,
            listing = listing,
            onAction = onAction,
            onEvent = onEvent,
            onVehicleChanged = onVehicleChanged,
            onBack = onBack
        )
    }
}
