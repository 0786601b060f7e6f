/*
 * Adds the pre-checkout destination to a navigation graph. The listing id and country code come
 * from the PreCheckoutRoute arguments of the back stack entry. The vehicle is read from a
 * caller-owned State, so it can change without new navigation, and all of these reach PreCheckout
 * with the callbacks.
 */
package app.routes

import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import app.checkout5.PoaCheckoutFormModel
import app.checkout5.StartStopCheckoutFormModel
import app.ondemand.ui.PreCheckout
import com.soldevex.feature.checkout.data.model.ui.form.PoeCheckoutFormModel
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing

fun NavGraphBuilder.preCheckoutDestination(
    vehicleProvider: State<Vehicle?>,
    onAction: () -> Unit,
    onSpaceSelected: (JpListing) -> Unit,
    onAddressSelected: (PoaCheckoutFormModel) -> Unit,
    onVehicleSelected: (StartStopCheckoutFormModel) -> Unit,
    onFormChanged: (PoeCheckoutFormModel) -> Unit,
) {
    composable<PreCheckoutRoute> { backStackEntry ->
        val route = backStackEntry.toRoute<PreCheckoutRoute>()
        // Reading value inside the destination's composable content makes it recompose when the
        // State changes; a null vehicle is passed on unchanged.
        val vehicle = vehicleProvider.value
        PreCheckout(
            onAction,
            null,
            onSpaceSelected,
            onAddressSelected,
            onVehicleSelected,
            onFormChanged,
            route.countryCode,
            route.listingId,
            vehicle
        )
    }
}
