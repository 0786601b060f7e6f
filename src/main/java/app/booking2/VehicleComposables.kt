/*
 * Renders one vehicle as a row of icons and text, and wraps that row in a swipeable action card.
 * VehicleSwipeRow builds the card and passes VehicleCard as its content. A tap on the card goes to
 * onEdit, and a dismissal goes to onDelete. The dismiss and content lambdas read the vehicle from
 * an updated state, so they see the value from the latest composition.
 */
package app.booking2

import app.card.ActionCard
import app.driveup2.SwipeDirection
import app.driveup2.rememberCardState
import app.checkout.ui.Colors
import app.checkout.ui.Typography
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle

/**
 * Places a leading icon, a weighted text column and a trailing icon in one row. The weight gives
 * the text column the width the two icons leave, so long text is cut inside that column and does
 * not push the trailing icon out.
 */
@Composable
fun VehicleCard(modifier: Modifier, vehicle: Vehicle) {
    Column(modifier = modifier.fillMaxWidth().padding(dimensionResource(2131166162))) {
        Row {
            Icon(
                painter = painterResource(2131231445),
                contentDescription = "",
                modifier = Modifier.padding(
                    end = dimensionResource(2131166156),
                    top = dimensionResource(2131166160)
                ),
                tint = Colors.Brand.secondary,
            )
            Column(modifier = Modifier.weight(1f)) {
                // A null registration is shown as an empty string rather than as the word null.
                Text(
                    text = vehicle.registration ?: "",
                    color = Colors.Neutral.dark,
                    style = Typography.titleLarge,
                )
                // Kotlin string templates print null fields as null, so make Ford with a null
                // model shows Ford - null. One line with an ellipsis stops a long pair from
                // wrapping.
                Text(
                    text = "${vehicle.make} - ${vehicle.model}",
                    color = Colors.Neutral.light,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Typography.bodyMedium,
                )
            }
            Icon(
                painter = painterResource(2131231128),
                contentDescription = "",
                modifier = Modifier.size(24.dp).align(Alignment.CenterVertically),
                tint = Colors.Brand.primary,
            )
        }
    }
}
    
/**
 * Builds one list row whose card state enables only the end-to-start swipe direction.
 */
@Composable
fun VehicleSwipeRow(
    modifier: Modifier = Modifier,
    vehicle: Vehicle,
    onEdit: (Vehicle) -> Unit,
    onDelete: (Vehicle) -> Unit
) {
    // Keeps the dismiss callback pointed at the latest vehicle.
    val currentVehicle = rememberUpdatedState(vehicle)
    // onDismissed and content read currentVehicle.value at the moment they run. If this row is
    // recomposed with another vehicle, they use the new one. onClick uses the vehicle parameter
    // captured in the composition that built it.
    ActionCard(
        modifier = modifier.padding(vertical = dimensionResource(2131166156)),
        state = rememberCardState(
            enabledDirections = setOf(SwipeDirection.EndToStart)
        ),
        containerColor = Colors.background,
        swipeBackgroundColor = Colors.background,
        shape = RoundedCornerShape(12.dp),
        onClick = { onEdit(vehicle) },
        deleteIconLambda = {  },
        onDismissed = { onDelete(currentVehicle.value) },
        swipeBackground = VehicleCardSlots.swipeBackground,
        actionIcon = VehicleCardSlots.deleteIcon,
        content = { VehicleCard(Modifier, currentVehicle.value) }
    )
}
