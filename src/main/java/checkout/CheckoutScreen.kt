/*
 * Hosts the checkout flow in a NavHost whose graph is built by CheckoutNavGraph. The composable
 * chooses the start destination from its arguments and keeps the selected vehicle in remembered
 * state shared by both destinations. It reads the error dialog controller from a composition
 * local. Navigation out of the flow goes to the caller's callbacks.
 */
package checkout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.checkout5.StartStopCheckoutFormModel
import app.routes.CheckoutNavGraphRoute
import app.routes.MapRoute
import app.ui.locals.LocalErrorDialog
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import com.google.android.gms.maps.model.LatLngBounds
import com.soldevex.feature.checkout.data.model.ui.form.PoeCheckoutFormModel

/**
 * Checkout flow Compose shell: nav host with MapRoute and CheckoutNavGraphRoute; starts on
 * CheckoutNavGraphRoute when both ids are given, else on MapRoute.
 */
@Composable
internal fun Content(
    matchProfileId: Int?,
    carId: String?,
    onNavigationBack: () -> Unit,
    onOpenAppSettings: () -> Unit,
    onNavigateToListing: (Long) -> Unit,
    onNavigateToPoaCheckout: (Long) -> Unit,
    onNavigateToStartStopCheckout: (StartStopCheckoutFormModel) -> Unit,
    onNavigateToPoeCheckout: (PoeCheckoutFormModel) -> Unit,
    onShowNearbyReservableSpaces: (LatLngBounds) -> Unit,
) {
    // Remembered here so that the graph builder, the listing callback and NavHost all drive the
    // same back stack.
    val navController = rememberNavController()
    val errorState = LocalErrorDialog.current
    // Starts as null each time this composable enters composition; the map's listing callback
    // fills it and the checkout content reads it.
    val initialVehicle = remember { mutableStateOf<Vehicle?>(null) }
    // Both ids are needed: for example, matchProfileId 7 with a null carId falls back to MapRoute.
    val startDest = if (matchProfileId != null && carId != null) {
        CheckoutNavGraphRoute(matchProfileId, carId)
    } else {
        MapRoute
    }
    // Rebuilt only when a callback, the controller or errorState changes. initialVehicle is not a
    // key because its remembered holder keeps the same identity.
    val checkoutGraph = remember(
        onNavigationBack,
        onNavigateToStartStopCheckout,
        onNavigateToPoeCheckout,
        navController,
        errorState,
        onNavigateToListing,
        onShowNearbyReservableSpaces,
        onNavigateToPoaCheckout,
        onOpenAppSettings,
    ) {
        CheckoutNavGraph(
            onBack = onNavigationBack,
            onOpenAppSettings = onOpenAppSettings,
            onShowNearbySpaces = onShowNearbyReservableSpaces,
            initialVehicle = initialVehicle,
            onNavigateToListing = onNavigateToListing,
            onNavigateToPoaCheckout = onNavigateToPoaCheckout,
            onNavigateToStartStopCheckout = onNavigateToStartStopCheckout,
            onNavigateToPoeCheckout = onNavigateToPoeCheckout,
            navController = navController,
            errorState = errorState,
        )
    }
    NavHost(
        navController = navController,
        startDestination = startDest,
        modifier = Modifier,
        builder = checkoutGraph,
    )
}
