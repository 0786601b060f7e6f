/*
 * Shows an add-or-edit vehicle form in a modal bottom sheet, driven by an AddVehicleViewModel that
 * Koin creates with the listing country code. ListingStateEffects collects the view model's state
 * for rendering and, while the sheet is shown, its one-off events, turning them into loader, error
 * and success callbacks. AddVehicleForm keeps only focus and menu-open flags itself; every edit
 * goes up to the view model and comes back down as new state. The close button and the sheet's own
 * dismiss request both go through dismissSheet, which hides the sheet, then notifies the caller,
 * then resets the view model.
 */
package app.vehicles.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import addvehicle.viewmodel.AddVehicleEvent
import addvehicle.viewmodel.AddVehicleState
import addvehicle.viewmodel.AddVehicleViewModel
import app.compose.button.OutlinedTextButton
import app.searchparking.theme.Dimens
import app.searchparking.theme.Typography
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The sheet is composed only while show is true, so the caller must set show to false from
 * onDismissClicked for it to leave composition; toggleLoader, onShowError and onShowSuccess
 * receive the view model's events.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ListingStateEffects(
    modifier: Modifier,
    show: Boolean,
    onShowError: (String) -> Unit,
    toggleLoader: (Boolean) -> Unit,
    onDismissClicked: () -> Unit,
    onShowSuccess: (String) -> Unit,
    listingCountryCode: String
) {
    // parametersOf hands the country code to the view model's Koin definition; koinViewModel
    // reuses the instance held by the current ViewModelStoreOwner, so the parameter only matters
    // when that instance is first created.
    val viewModel: AddVehicleViewModel = koinViewModel(parameters = { parametersOf(listingCountryCode) })
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED; each new
    // state recomposes the form.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on show: each change cancels and restarts this effect, so events are collected only
    // while show is true, and with show false the effect does nothing.
    LaunchedEffect(show) {
        if (show) {
            // collect suspends while the events flow stays open, so this when runs once per event
            // until show changes or the composable leaves.
            viewModel.events.collect { event ->
                when (event) {
                    is AddVehicleEvent.Loading -> toggleLoader(event.isLoading)
                    is AddVehicleEvent.Error -> onShowError(event.message)
                    is AddVehicleEvent.Success -> {
                        // Success reports its message and calls onDismissClicked directly, without
                        // dismissSheet, so this path neither animates the sheet away nor calls
                        // resetState.
                        onShowSuccess(event.message)
                        onDismissClicked()
                    }
                }
            }
        }
    }

    // Needed because sheetState.hide() suspends while the dismiss callbacks are plain lambdas;
    // coroutines here are cancelled when this composable leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // skipPartiallyExpanded = true makes the sheet open fully, with no half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    if (show) {
        // onDismissRequest fires on scrim tap, back press or swipe-down, and goes through
        // dismissSheet like the close button, so both paths hide, notify and reset in the same
        // order.
        ModalBottomSheet(
            onDismissRequest = { coroutineScope.launch { dismissSheet(sheetState, onDismissClicked, viewModel) } },
            modifier = modifier,
            sheetState = sheetState,
            dragHandle = ListingLambdas.topBarLambda
        ) {
            // Gets the latest state plus method references into the view model, so input flows up
            // and updated state flows back down.
            AddVehicleForm(
                modifier = Modifier,
                state = state,
                listingCountryCode = listingCountryCode,
                onNumberPlateChanged = viewModel::onNumberPlateChanged,
                onNicknameChanged = viewModel::onNicknameChanged,
                onCountryClicked = viewModel::onCountryClicked,
                onCloseClicked = {
                    coroutineScope.launch { dismissSheet(sheetState, onDismissClicked, viewModel) }
                },
                onAddClicked = viewModel::onAddClicked,
                onCountrySelected = viewModel::onCountrySelected,
                onVehicleTypeSelected = viewModel::onVehicleTypeSelected,
                onDefaultChanged = viewModel::onDefaultChanged,
                onUpdateClicked = viewModel::onUpdateClicked
            )
        }
    }
}

@Composable
private fun AddVehicleForm(
    modifier: Modifier,
    state: AddVehicleState,
    listingCountryCode: String,
    onNumberPlateChanged: (String) -> Unit,
    onNicknameChanged: (String) -> Unit,
    onCountryClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onAddClicked: () -> Unit,
    onCountrySelected: (String) -> Unit,
    onVehicleTypeSelected: (String) -> Unit,
    onDefaultChanged: (Boolean) -> Unit,
    onUpdateClicked: () -> Unit
) {
    // Remembered so the same requester survives recomposition; it is attached to the number plate
    // field below.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Menu open flags live here rather than in the view model, and start false again whenever the
    // form re-enters composition.
    var countryMenuExpanded by remember { mutableStateOf(false) }
    var typeMenuExpanded by remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current

    // The Unit key runs this once each time the form enters composition, putting focus on the
    // number plate field.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // Layout top to bottom: header row, a weighted scrolling list of inputs, then the action
    // button below the list.
    Column(
        modifier = modifier
            .background(Color.White)
            .padding(bottom = 24.dp)
    ) {
        // Title and close button share one Box: the title fills the width and centers, while the
        // button is aligned to the end edge over it.
        Box(modifier = Modifier.fillMaxWidth()) {
            // The title resource depends on an exact, case-sensitive match of listingCountryCode
            // against "US"; any other code picks the other resource.
            Text(
                text = stringResource(if (listingCountryCode == "US") 2132082779 else 2132082778),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                textAlign = TextAlign.Center,
                style = Typography.bodyTextStyle
            )
            IconButton(
                onClick = onCloseClicked,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(horizontal = Dimens.iconPaddingHorizontal, vertical = Dimens.iconPaddingVertical),
                content = ListingLambdas.closeIconLambda
            )
        }
        // weight(1f) gives the list all height left after the header and button, so the button
        // stays on screen while the fields scroll.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = Dimens.contentPaddingHorizontal)
        ) {
            // Items in order: spacer, number plate, spacer, nickname, country menu, vehicle type
            // menu, default checkbox.
            item(content = ListingLambdas.spacerItemLambda)
            item {
                // The Next action moves focus to the next focusable item below, normally the
                // nickname field.
                OutlinedTextField(
                    value = state.numberPlate,
                    onValueChange = onNumberPlateChanged,
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
                )
            }
            item(content = ListingLambdas.spacerItemBLambda)
            item {
                // Done hides the keyboard and clears focus instead of moving on; the inputs below
                // are menus and a checkbox, not text fields.
                OutlinedTextField(
                    value = state.nickname,
                    onValueChange = onNicknameChanged,
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                    })
                )
            }
            item {
                Box {
                    // The view model is told about the click before the menu opens; the menu lists
                    // whatever state.countries holds on each recomposition.
                    TextButton(onClick = {
                        onCountryClicked()
                        countryMenuExpanded = true
                    }) {
                        Text(state.countryCode)
                    }
                    DropdownMenu(
                        expanded = countryMenuExpanded,
                        onDismissRequest = { countryMenuExpanded = false }
                    ) {
                        // One item per entry in state.countries, so an empty list opens an empty
                        // menu; choosing closes the menu before forwarding the choice.
                        state.countries.forEach { country ->
                            DropdownMenuItem(
                                text = { Text(country) },
                                onClick = {
                                    countryMenuExpanded = false
                                    onCountrySelected(country)
                                }
                            )
                        }
                    }
                }
            }
            item {
                Box {
                    // Unlike the country button, opening this menu sends nothing to the view
                    // model.
                    TextButton(onClick = { typeMenuExpanded = true }) {
                        Text(state.vehicleType)
                    }
                    DropdownMenu(
                        expanded = typeMenuExpanded,
                        onDismissRequest = { typeMenuExpanded = false }
                    ) {
                        state.vehicleTypes.forEach { type ->
                            DropdownMenuItem(
                                text = { Text(type) },
                                onClick = {
                                    typeMenuExpanded = false
                                    onVehicleTypeSelected(type)
                                }
                            )
                        }
                    }
                }
            }
            // Controlled checkbox: it shows state.isDefault and a tap only calls onDefaultChanged,
            // so the tick changes only once the view model updates state.
            item {
                Checkbox(
                    checked = state.isDefault,
                    onCheckedChange = onDefaultChanged
                )
            }
        }
        Box(modifier = Modifier.padding(horizontal = 16.dp)) {
            // Resolved here because stringResource is composable and the semantics block below is
            // not.
            val buttonDescription = stringResource(2132084809)
            // Enabled follows state.doneEnabled; on click, state.isEditMode from the latest
            // composition picks onUpdateClicked, otherwise onAddClicked.
            OutlinedTextButton(
                modifier = Modifier
                    .semantics { contentDescription = buttonDescription }
                    .fillMaxWidth(),
                enabled = state.doneEnabled,
                text = stringResource(2132083446),
                onClick = { if (state.isEditMode) onUpdateClicked() else onAddClicked() }
            )
        }
    }
}

// Hides the sheet first, then notifies the caller and resets the view model.
@OptIn(ExperimentalMaterial3Api::class)
private suspend fun dismissSheet(
    sheetState: SheetState,
    onDismissClicked: () -> Unit,
    viewModel: AddVehicleViewModel
) {
    // hide() suspends until the sheet's hide animation finishes, so the caller is notified only
    // once the sheet is out of view.
    sheetState.hide()
    onDismissClicked()
    // Runs after onDismissClicked, so the view model is reset only after the caller has been told
    // to close the sheet.
    viewModel.resetState()
}
