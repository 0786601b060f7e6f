/*
 * Lays out the vehicle screen body as a title, a lazy list of swipeable vehicle rows and an add
 * button, chained top to bottom in a ConstraintLayout. Each vehicle gets one VehicleSwipeRow, and
 * the edit and delete callbacks are forwarded to it unchanged. The button calls onAddVehicle.
 * Nothing here holds the list, so a deleted row disappears only when the caller passes in a new
 * list without it.
 */
package app.booking2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.checkout.ui.Colors
import app.checkout.ui.Typography
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle

/**
 * buttonTopPadding is applied only above the button, inside its Box, so the caller sets the gap
 * between the list and the button.
 */
@Composable
fun Content(
    vehicles: List<Vehicle>,
    onEdit: (Vehicle) -> Unit,
    onDelete: (Vehicle) -> Unit,
    buttonTopPadding: Dp,
    onAddVehicle: () -> Unit,
) {
    ConstraintLayout {
        // The refs form a vertical chain from the parent top through title, list and button to the
        // parent bottom. These links, not the order of the children, decide where each piece sits.
        val (title, list, button) = createRefs()

        Text(
            text = stringResource(2132085602),
            modifier = Modifier
                .padding(bottom = dimensionResource(2131166156))
                .constrainAs(title) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    // Linking the title bottom to the list top closes the upper end of the chain;
                    // only top and start anchor the title horizontally.
                    bottom.linkTo(list.top)
                },
            style = Typography.heading,
        )

        LazyColumn(
            modifier = Modifier
                .constrainAs(list) {
                    top.linkTo(title.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(button.top)
                    // preferredWrapContent lets the list wrap its rows while still obeying the
                    // links to the title and the button. With many vehicles the list is bounded by
                    // the space between them rather than growing past the button.
                    height = Dimension.preferredWrapContent
                }
                .semantics { contentDescription = "Vehicle list" }
        ) {
            // Keying rows by vehicle id keeps each row's remembered state with the same vehicle
            // when earlier rows are removed. Ids must be unique in the list, because LazyColumn
            // throws on a duplicate key.
            items(
                items = vehicles,
                key = { it.id }
            ) { vehicle ->
                VehicleSwipeRow(
                    vehicle = vehicle,
                    onEdit = onEdit,
                    onDelete = onDelete
                )
            }
        }

        // The Box fills the width so the button can be centred in it. The Box is linked only at
        // top and bottom.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(button) {
                    top.linkTo(list.bottom)
                    bottom.linkTo(parent.bottom)
                }
        ) {
            // This dimension is used as both top and bottom content padding of the button. Start
            // padding is a fixed 10 dp, and end padding comes from another dimension resource.
            val padding = dimensionResource(2131166156)
            Button(
                onClick = { onAddVehicle() },
                modifier = Modifier
                    .padding(top = buttonTopPadding)
                    .align(Alignment.Center)
                    .wrapContentWidth()
                    .height(40.dp)
                    .semantics { role = Role.Button },
                shape = RoundedCornerShape(dimensionResource(2131166222)),
                border = BorderStroke(1.dp, Colors.outline),
                contentPadding = PaddingValues(10.dp, padding, dimensionResource(2131166164), padding),
                colors = ButtonDefaults.buttonColors(containerColor = androidx.compose.ui.graphics.Color.White),
                content = VehicleListSlots.buttonContent,
            )
        }
    }
}
