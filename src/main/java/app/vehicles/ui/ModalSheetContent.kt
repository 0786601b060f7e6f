/*
 * Fills the add-vehicle bottom sheet's column with the screen content and wires its callbacks to
 * the view model. Plain edits call view model methods directly. Searches and the country/state
 * click go through small handler objects. Dismissal, Done and the make-and-model navigation each
 * launch a coroutine in the given scope.
 */
package app.vehicles.ui

import addvehicle.viewmodel.AddVehicleState
import addvehicle.viewmodel.AddVehicleViewModel
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun ColumnScope.ModalSheetContent(
    viewModel: AddVehicleViewModel,
    heading: String,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    uiState: MutableState<AddVehicleState>
) {
    // The weight gives this content the column's remaining height. Reading uiState.value here
    // makes the content recompose whenever the state changes.
    AddVehicleScreenContent(
        modifier = Modifier.weight(1f),
        uiState = uiState.value,
        heading = heading,
        onNumberPlatUpdated = viewModel::onNumberPlatUpdated,
        onMakeAndModelUpdatedWithSearch = viewModel::onMakeAndModelUpdated,
        onAddMakeAndModel = viewModel::onAddMakeAndModel,
        onDismiss = {
            scope.launch { sheetHideCoroutine(sheetState, onDismiss, viewModel) }
        },
        onDone = { scope.launch { makeModelSaveCoroutine(viewModel) } },
        makeAndModelSearchAdapter = MakeAndModelSearchAdapter(viewModel),
        countryStateSelectionAdapter =
            SearchFilterReference(
                viewModel
            ),
        onCountryStateClick = CountryStateClickHandler(viewModel),
        onNavigateAddVehicleMakeAndModel = {
            scope.launch { clearFormCoroutine(viewModel) }
        }
    )
}
