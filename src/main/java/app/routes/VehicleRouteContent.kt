/*
 * Adds the vehicle destination to a navigation graph, reading the country code from the
 * VehicleRoute arguments and handing it, with the caller's mapper and callbacks, to
 * VehicleListingsColumn.
 */
package app.routes

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import checkout.ListingCallbacks
import app.ui.TextMapper
import app.vehicles.ui.PropertyMapper
import app.vehicles.ui.VehicleListingsColumn

fun NavGraphBuilder.vehicleDestination(
    viewModel: PropertyMapper,
    onNavigate: ListingCallbacks,
    onBack: TextMapper,
    onClose: () -> Unit,
) {
    composable<VehicleRoute> { backStackEntry ->
        val countryCode = backStackEntry.toRoute<VehicleRoute>().countryCode
        VehicleListingsColumn(
            viewModel = viewModel,
            onNavigate = onNavigate,
            onBack = onBack,
            onClose = onClose,
            countryCode = countryCode
        )
    }
}
