/*
 * Registers the two destinations of the checkout flow on a NavGraphBuilder: the map screen and the
 * checkout content screen. Because the class is itself a function type, an instance is passed
 * straight to NavHost as its builder. Both destinations share the same navController, the
 * initialVehicle state and the error dialog controller, so a vehicle picked on the map is seen by
 * the checkout content. Leaving the graph happens only through the injected callbacks.
 */
package checkout

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.checkout5.StartStopCheckoutFormModel
import app.routes.CheckoutNavGraphContent
import app.routes.CheckoutNavGraphRoute
import app.routes.MapRoute
import app.routes.MapScreen
import app.ui6.ErrorDialogController
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import com.google.android.gms.maps.model.LatLngBounds
import com.soldevex.feature.checkout.data.model.ui.form.PoeCheckoutFormModel

/**
 * Navigation graph for the checkout flow; the map route and the checkout route share one
 * navController and errorState.
 */
internal class CheckoutNavGraph(
    private val onBack: () -> Unit,
    private val onOpenAppSettings: () -> Unit,
    private val onShowNearbySpaces: (LatLngBounds) -> Unit,
    private val initialVehicle: MutableState<Vehicle?>,
    private val onNavigateToListing: (Long) -> Unit,
    private val onNavigateToPoaCheckout: (Long) -> Unit,
    private val onNavigateToStartStopCheckout: (StartStopCheckoutFormModel) -> Unit,
    private val onNavigateToPoeCheckout: (PoeCheckoutFormModel) -> Unit,
    private val navController: NavHostController,
    private val errorState: ErrorDialogController,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(scope: NavGraphBuilder) {
        // Built once per invoke, so the map screen reuses one callback that writes the picked
        // vehicle into initialVehicle and then opens a checkout through navController.
        val onNavigationForward = ListingCallbacks(initialVehicle, onNavigateToStartStopCheckout, onNavigateToPoeCheckout, navController, 0)
        // Bound method references: load events from the map show the login-required message, and
        // its errors show the not-enough-room message.
        val onLoadEvent = errorState::showLoginRequiredMessage
        val onError = errorState::showNotEnoughRoomMessage
        scope.composable<MapRoute> {
            MapScreen(
                onNavigationBack = onBack,
                onOpenAppSettings = onOpenAppSettings,
                onNavigationForward = onNavigationForward,
                onLoadEvent = onLoadEvent,
                onShowNearbyReservableSpaces = onShowNearbySpaces,
                onError = onError,
            )
        }
        // Goes back inside the graph, or leaves the flow when nothing is left to pop.
        val onNavigateBack: () -> Unit = { if (!navController.popBackStack()) onBack() }
        scope.composable<CheckoutNavGraphRoute> {
            CheckoutNavGraphContent(initialVehicle, onNavigateBack, onNavigateToListing, onNavigateToPoaCheckout, onNavigateToStartStopCheckout, onNavigateToPoeCheckout)
        }
    }
}
