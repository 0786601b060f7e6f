/*
 * Draws the vehicle screen body for the current VehicleViewModel.UiState. The AddVehicle state
 * shows a title, a single-line name field bound to name, an optional detection-details section and
 * an add button. The keyboard Done action and the button both submit name.value through
 * viewModel.addVehicle. The SelectVehicle state hands the state's vehicles and three view model
 * callbacks to VehicleList. Both branches forward the state's loading flag to loadingScreen and
 * copy it into isLoading, which the button's enabled check reads.
 */
package app.booking2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.R
import app.theme.bodyMedium
import app.theme.headlineLarge
import app.theme.inputText
import app.ui.button.TextButton
import checkout.ui.viewmodel.VehicleViewModel

@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterial3Api::class)
@Composable
internal fun AnimatedVisibilityScope.VehicleAnimatedContent(
    spacing: Dp,
    uiState: MutableState<VehicleViewModel.UiState>,
    loadingScreen: (Boolean) -> Unit,
    addVehicleLambda: SoftwareKeyboardController?,
    viewModel: VehicleViewModel,
    navController: FocusManager,
    isLoading: MutableState<Boolean>,
    name: MutableState<String>,
    fieldPadding: Dp,
    country: MutableState<String>,
    isButtonDisabled: MutableState<Boolean>,
) {
    Column(modifier = Modifier.padding(start = spacing, end = spacing, bottom = spacing)) {
        when (uiState.value) {
            is VehicleViewModel.UiState.AddVehicle -> {
                // The state is cast again because Kotlin cannot smart-cast uiState.value: it is a
                // property of the MutableState interface, not a stable local.
                val loading = (uiState.value as VehicleViewModel.UiState.AddVehicle).isLoading
                loadingScreen(loading)
                // This write happens during composition, so isLoading tracks the state's flag each
                // time this branch recomposes.
                isLoading.value = loading

                // One remembered interaction source is shared with the decoration box, so the
                // field's focus and press state survive recomposition.
                val interactionSource = remember { MutableInteractionSource() }
                val value = stringResource(id = R.string.vehicle_registrations)
                // The lambda is rebuilt only when the resolved string changes, and it sets the
                // title's accessibility description to that same text.
                val onLabelClick: SemanticsPropertyReceiver.() -> Unit = remember(value) {
                    { contentDescription = value }
                }
                Text(
                    text = value,
                    modifier = Modifier.semantics(mergeDescendants = false, properties = onLabelClick),
                    style = headlineLarge,
                )

                // Name input
                val fieldModifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = dimensionResource(2131166156))
                val value1: SemanticsPropertyReceiver.() -> Unit = remember {
                    { testTagsAsResourceId = true }
                }
                // Reading name.value here makes the field recompose whenever name changes.
                val value2 = name.value
                // addVehicleLambda is a nullable SoftwareKeyboardController, so hiding is skipped
                // when it is null. The name is read when Done is pressed, not from value2.
                val onDone: KeyboardActionScope.() -> Unit = remember(addVehicleLambda, viewModel) {
                    {
                        addVehicleLambda?.hide()
                        viewModel.addVehicle(name.value)
                    }
                }
                // Every edit is written straight into name with no filtering. The format rules
                // apply only in the button's enabled check below.
                BasicTextField(
                    value = value2,
                    onValueChange = remember { { newValue: String -> name.value = newValue } },
                    modifier = fieldModifier.semantics(mergeDescendants = false, properties = value1),
                    textStyle = inputText.copy(textAlign = TextAlign.Center),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = onDone),
                    singleLine = true,
                    decorationBox = { innerTextField ->
                        OutlinedTextFieldDefaults.DecorationBox(
                            value = name.value,
                            innerTextField = innerTextField,
                            enabled = true,
                            singleLine = true,
                            visualTransformation = VisualTransformation.None,
                            interactionSource = interactionSource,
                            contentPadding = PaddingValues(fieldPadding),
                        )
                    },
                )

                if ((uiState.value as VehicleViewModel.UiState.AddVehicle).showDetectionDetails) {
                    Text(
                        text = stringResource(R.string.detection_details),
                        modifier = Modifier.padding(top = spacing, bottom = spacing),
                        style = bodyMedium,
                    )
                    // The view model receives the country, name and isButtonDisabled states
                    // themselves, so onDetectionResult can write to them.
                    DetectionResultHandler(
                        remember(viewModel) {
                            { result ->
                                viewModel.onDetectionResult(result, country, name, isButtonDisabled)
                            }
                        },
                    )
                    // This runs on each composition of this section, so a true value set by
                    // onDetectionResult lasts only until the next recomposition while details are
                    // shown.
                    isButtonDisabled.value = false
                }

                // The weight with fill true takes the column's remaining height, which pushes the
                // button to the bottom.
                Spacer(Modifier.weight(1F, true))

                val buttonSemantics: SemanticsPropertyReceiver.() -> Unit = remember {
                    { testTagsAsResourceId = true }
                }
                TextButton(
                    modifier = Modifier
                        .padding(top = spacing)
                        .semantics(mergeDescendants = false, properties = buttonSemantics),
                    text = stringResource(R.string.add_vehicle),
                    // Enabled for a valid, non-loading entry, or whenever the flag forces it on
                    enabled = (
                        !isLoading.value &&
                            name.value.let {
                                // The name must be non-empty, because the regex alone accepts ""
                                // through its `*`, and may contain only letters, digits,
                                // whitespace and hyphens. "AB 12-3" passes and "AB_12" fails on
                                // the underscore. When requiresSelection is true, selectedOption
                                // must also be non-null. Because the whole clause is ORed with
                                // isButtonDisabled, a true flag enables the button even while
                                // loading.
                                it.isNotEmpty() &&
                                    Regex("^[a-zA-Z0-9\\s-]*$").matches(it) &&
                                    (!viewModel.requiresSelection || viewModel.selectedOption != null)
                            }
                        ) || isButtonDisabled.value,
                    onClick = remember(navController, viewModel) {
                        {
                            // navController is a FocusManager. Clearing focus first takes focus
                            // off the name field before the current name is submitted.
                            navController.clearFocus()
                            viewModel.addVehicle(name.value)
                        }
                    },
                )
            }

            is VehicleViewModel.UiState.SelectVehicle -> {
                // The cast is done once and stored, so isLoading and vehicles come from the same
                // state instance.
                val selectVehicle = uiState.value as VehicleViewModel.UiState.SelectVehicle
                val loading = selectVehicle.isLoading
                loadingScreen(loading)
                isLoading.value = loading

                // Each callback is remembered with viewModel as its key, so VehicleList receives
                // the same lambdas until the view model changes. They forward select,
                // delete-selected and edit straight to the view model.
                VehicleList(
                    selectVehicle.vehicles,
                    remember(viewModel) {
                        { vehicle -> viewModel.selectVehicle(vehicle) }
                    },
                    remember(viewModel) {
                        { viewModel.deleteSelectedVehicle() }
                    },
                    remember(viewModel) {
                        { vehicle -> viewModel.editVehicle(vehicle) }
                    },
                )
            }
        }
    }
}
