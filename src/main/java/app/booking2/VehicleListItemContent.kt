/*
 * Builds a shape-parameterised list item that wraps the vehicle card content in a surface-coloured
 * Material card with a 2dp elevation.
 */
package app.booking2

import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import theme.Palette

/**
 * The caller chooses the shape later, and that one shape is passed to both the outer Card and
 * VehicleCardContent so the clip matches the card's corners.
 */
fun VehicleListItemContent(
    vehicleState: State<Vehicle>
): @Composable (Shape) -> Unit = { shape ->
    Card(
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = Palette.Surface.color),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        content = VehicleCardContent(shape, vehicleState)
    )
}
