/*
 * Adds the map destination to a navigation graph: when the argument-less RouteSerializers route is
 * shown, WeldeLixScreen is rendered with the caller's callbacks plus a search handler bound to
 * mapState.
 */
package app.routes

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.ondemand.ui.MapState
import app.pelnedor.WeldeLixScreen
import com.google.android.gms.maps.model.LatLng

fun NavGraphBuilder.mapDestination(
    onBack: () -> Unit,
    onConfirm: () -> Unit,
    mapState: MapState,
    onClear: () -> Unit,
    onLocationSelected: (LatLng) -> Unit,
    onDismiss: () -> Unit,
) {
    composable<RouteSerializers> {
        // Keyed on mapState, the bound reference keeps its identity across recompositions and is
        // rebuilt only when a different MapState instance is passed.
        val onSearch = remember(mapState) { mapState::onSearch }
        WeldeLixScreen(
            null,
            onBack,
            onConfirm,
            onSearch,
            onClear,
            onLocationSelected,
            onDismiss
        )
    }
}
