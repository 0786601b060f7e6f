package app.vehicles.ui

import addvehicle.viewmodel.AddVehicleState
import addvehicle.viewmodel.MakeAndModelSearchVisibility
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.searchparking.theme.Dimens

/**
 * Composable function that animates the warning with the link to add the vehicle in and out,
 * depending on the make and model search visibility.
 *
 * @param model the state of the AddVehicleState
 * @param onAddClick the callback function to handle the action when the user clicks on the add link
 */
@Composable
fun ColumnScope.AnimatedItemContent(
    model: AddVehicleState,
    onAddClick: () -> Unit,
) {
    // Only ShowWarning shows the warning. Any other visibility value animates it out.
    val visible = model.makeAndModelSearchVisibility is MakeAndModelSearchVisibility.ShowWarning
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier.padding(top = Dimens.contentSpacing),
    ) {
        HighlightedTextContent(
            model,
            onAddClick,
        )
    }
}
