/*
 * Draws the rows from the view model's uiState and turns taps into writes and events on that same
 * view model. A row tap and its radio button both write the row index to selectedIndex, and each
 * row's mark is read back from isSelected in uiState. The button emits NavigateForward onto the
 * view model's events flow, which the LaunchedEffect below collects, so setting the result and
 * finishing happen only in that collector. Deletion takes two steps: the tapped index waits in
 * pendingDelete until the dialog's confirm launches deleteVehicleAt in the caller's scope.
 */
package com.soldevex.vehicles.ui.view

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.soldevex.jp.R
import addvehicle.viewmodel.VehicleSelectViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The vehicle list of the selection screen: a row per vehicle, a tap selects it, and the button
 * (enabled once one is selected) answers the caller with the chosen vehicle under "data". With more
 * than one vehicle each row offers its deletion, which asks first. The view model's loading events reach
 * [isLoading] and [onLoadingChanged].
 */
@Composable
fun VehicleSelectScreen(
    viewModel: VehicleSelectViewModel,
    coroutineScope: CoroutineScope,
    isLoading: MutableState<Boolean>,
    onLoadingChanged: (Boolean) -> Unit,
) {
    // Recomposes on each new state, so the rows, the delete buttons and the button's enabled flag
    // all follow it.
    val state by viewModel.uiState.collectAsState()
    // Null when the composition's context is not an Activity; NavigateForward then does nothing
    // and the button label is empty.
    val activity = LocalContext.current as? Activity
    // The row whose Delete was tapped, while its confirmation shows.
    var pendingDelete by remember { mutableStateOf<Int?>(null) }

    // Keyed on the view model, so collection restarts only when a different view model is passed,
    // not on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                is VehicleSelectViewModel.Event.Loading -> {
                    // The shared state also gates the button below, which stays disabled while
                    // loading.
                    isLoading.value = event.showLoading
                    onLoadingChanged(event.showLoading)
                }
                is VehicleSelectViewModel.Event.NavigateForward -> activity?.run {
                    // The result is set before finish() so the caller receives it with RESULT_OK.
                    setResult(Activity.RESULT_OK, Intent().putExtra("data", event.vehicleDisplayable))
                    finish()
                }
                else -> Unit
            }
        }
    }

    Column(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.weight(1f)) {
            // The index is the row's list position; selection, the delete tag and the pending
            // deletion all use it.
            itemsIndexed(state.vehicleStates) { index, item ->
                ListItem(
                    headlineContent = { Text(item.title) },
                    supportingContent = { Text(item.subtitle) },
                    leadingContent = {
                        RadioButton(selected = item.isSelected, onClick = { viewModel.selectedIndex.value = index })
                    },
                    trailingContent = if (state.enableSwipe) {
                        {
                            // Only stores the index, and nothing is deleted until the dialog
                            // confirms. The tag carries the index, e.g. delete_vehicle_0 for the
                            // first row.
                            TextButton(onClick = { pendingDelete = index }, modifier = Modifier.testTag("delete_vehicle_$index")) {
                                Text(stringResource(R.string.delete_vehicle_title))
                            }
                        }
                    } else null,
                    modifier = Modifier.clickable { viewModel.selectedIndex.value = index },
                )
            }
        }
        // emit suspends, so it runs in the passed scope; with no row marked selected the click
        // returns without emitting.
        Button(
            onClick = {
                val selected = state.vehicleStates.firstOrNull { it.isSelected } ?: return@Button
                coroutineScope.launch { viewModel.events.emit(VehicleSelectViewModel.Event.NavigateForward(selected.vehicle)) }
            },
            enabled = state.ctaEnabled && !isLoading.value,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Uses the platform's own OK string rather than an app resource.
            Text(activity?.getString(android.R.string.ok).orEmpty())
        }
    }

    // Every dialog action clears pendingDelete, and confirm clears it before launching the delete.
    // getOrNull keeps the message valid if the list no longer has that index, showing an empty
    // title.
    pendingDelete?.let { index ->
        AlertDialog(
            onDismissRequest = { pendingDelete = null },
            title = { Text(stringResource(R.string.delete_vehicle_title)) },
            text = { Text(stringResource(R.string.delete_dialog_message, state.vehicleStates.getOrNull(index)?.title.orEmpty())) },
            confirmButton = {
                TextButton(onClick = {
                    pendingDelete = null
                    coroutineScope.launch { viewModel.deleteVehicleAt(index) }
                }) { Text(stringResource(R.string.delete_dialog_confirm)) }
            },
            dismissButton = {
                TextButton(onClick = { pendingDelete = null }) { Text(stringResource(R.string.delete_dialog_cancel)) }
            },
        )
    }
}
