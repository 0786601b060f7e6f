/*
 * Lists the vehicles in a ConstraintLayout as a column of rows with an add button beside it. The
 * column is placed by VehicleRowConstraints, which receives the button's reference, so the
 * column's position depends on the button. Each row reports its own vehicle to onDelete or onEdit,
 * and the button runs onAdd.
 */
package app.booking2

import com.soldevex.jp.R

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
fun VehicleListContent(
    vehicles: List<VehicleInfo>,
    onEdit: (VehicleInfo) -> Unit,
    onAdd: () -> Unit,
    onDelete: (VehicleInfo) -> Unit,
) {
    // One spacing value sets the gap between rows and each row's divider and content padding.
    val spacing = dimensionResource(id = R.dimen.padding_small)
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        // The list's constraint block receives addButton, so both references must be created
        // together here.
        val (list, addButton) = createRefs()
        Column(
            modifier = Modifier.constrainAs(list, VehicleRowConstraints(addButton)),
            verticalArrangement = Arrangement.spacedBy(spacing)
        ) {
            // Rows are composed without key(), so each row's composition identity follows its list
            // position rather than the vehicle.
            vehicles.forEach {
                // This supplies the AnimatedVisibilityScope receiver that VehicleRowContent
                // requires; visible is fixed at true.
                AnimatedVisibility(visible = true) {
                    // Inside these no-argument lambdas, it still refers to the forEach element, so
                    // delete and edit report that row's vehicle.
                    VehicleRowContent(
                        dividerPadding = spacing,
                        contentPadding = spacing,
                        onConfirm = { onDelete(it) },
                        vehicle = it,
                        onEdit = { onEdit(it) },
                    )
                }
            }
        }
        // The Icon sets no description, so VehicleAddSemantics supplies the button's spoken label.
        IconButton(
            modifier = Modifier
                .constrainAs(addButton) {
                    d.a(c.c)
                    f.a(c.e)
                }
                .semantics(properties = VehicleAddSemantics),
            onClick = onAdd
        ) {
            Icon(
                imageVector = Icons.Filled.Add,
                contentDescription = null
            )
        }
    }
}
