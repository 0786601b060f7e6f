/*
 * Supplies the content slot of a column-scoped card, so a vehicle card can be plugged into a
 * Card's content parameter.
 */
package app.booking2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle

/**
 * Reads vehicleState.value inside the returned lambda, so the card recomposes when the vehicle
 * state changes and clips to the same shape as its container.
 */
fun VehicleCardContent(
    shape: Shape,
    vehicleState: State<Vehicle>
): @Composable ColumnScope.() -> Unit = {
    VehicleCard(Modifier.clip(shape), vehicleState.value)
}
