/*
 * Shows a phone number field and, while showLoader is true, a modal bottom sheet that lists
 * vehicles from a Hilt-provided VehicleSelectViewModel. A local showSheet flag is read by the
 * field and cleared by its callbacks. A LaunchedEffect runs SelectVehicleSheetEffect again each
 * time showLoader changes. Cancel and outside dismissal go through awaitThenInvoke, which animates
 * the sheet away before calling onDismissClicked, while the confirm and close buttons call
 * onDismissClicked at once.
 */
package app.vehicles.ui

import com.soldevex.jp.R

import addvehicle.viewmodel.VehicleSelectViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.callbacks.CallbackDispatcher
import app.callbacks.CallbackRouter
import app.compose.button.OutlinedTextButton
import app.searchparking.theme.BackgroundDeep
import app.searchparking.theme.DefaultFontSize
import app.searchparking.theme.ExtraLargeFontSize
import app.searchparking.theme.IconPaddingHorizontal
import app.searchparking.theme.IconPaddingVertical
import app.searchparking.theme.Typography
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhoneScreen(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    countryCode: String,
    showLoader: Boolean,
    onShowError: CallbackDispatcher,
    toggleLoader: CallbackRouter,
    onDismissClicked: () -> Unit,
    onShowSuccess: (Int) -> Unit
) {


    // Retrieve the ViewModel from the current ViewModelStoreOwner.
    val viewModel: VehicleSelectViewModel = hiltViewModel()

    // Collect UI state.
    val uiState by viewModel.uiState.collectAsState()
    // Visibility flag shared with the phone number field.
    var showSheet by remember { mutableStateOf(false) }


    // The effect restarts only when showLoader changes, and it receives the value showSheet had at
    // launch, not later updates.
    LaunchedEffect(showLoader) {
        SelectVehicleSheetEffect(showLoader, viewModel, onShowError, toggleLoader, showSheet)
    }

    val coroutineScope = rememberCoroutineScope()
    // skipPartiallyExpanded set to true lets the sheet only be fully expanded or hidden, never
    // half open.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    PhoneNumberField(
        modifier
            .padding(top = ExtraLargeFontSize + DefaultFontSize), showSheet, onShowError, toggleLoader,
        { showSheet = false },
        { id: Int ->
            coroutineScope.launch {
                // The flag is cleared before success is reported, and both steps run in the
                // composition's coroutine scope.
                showSheet = false
                onShowSuccess(id)
            }
        },
        countryCode
    )

    // The sheet is in the composition only while showLoader is true, so the sheet state keeps no
    // visible sheet once the flag turns false.
    if (showLoader) {
        ModalBottomSheet(
            onDismissRequest = {
                coroutineScope.launch {
                    awaitThenInvoke(bottomSheetState, onDismissClicked)
                }
            },
            modifier = modifier
                .padding(top = ExtraLargeFontSize),
            sheetState = bottomSheetState,
            dragHandle = {}
        ) {
            // onIndex and onIndexAgain both forward the index to onShowSuccess. onConfirm and
            // onClose skip the hide animation that onCancel waits for.
            BottomSheet(
                modifier = Modifier
                    .fillMaxWidth(),
                enabled = enabled,
                state = uiState,
                onIndex = { onShowSuccess(it) },
                onIndexAgain = { onShowSuccess(it) },
                onCancel = {
                    coroutineScope.launch {
                        awaitThenInvoke(bottomSheetState, onDismissClicked)
                    }
                },
                onConfirm = onDismissClicked,
                onClose = onDismissClicked
            )
        }
    }


}

// BottomSheet Composable
@Composable
fun BottomSheet(
    modifier: Modifier,
    enabled: Boolean = true,
    state: VehicleSelectViewModel.UiState,
    onIndex: (Int) -> Unit = {},
    onIndexAgain: (Int) -> Unit = {},
    onCancel: () -> Unit = {},
    onConfirm: () -> Unit,
    onClose: () -> Unit
) {
    Column(
        modifier = modifier
            .background(BackgroundDeep)
            .padding(bottom = 24.dp)
    ) {
        // Title centered, close button at the end.
        Box(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.title_text_make_model),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                textAlign = TextAlign.Center,
                style = Typography.bodyTextStyle
            )

            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(horizontal = IconPaddingHorizontal, vertical = IconPaddingVertical)
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }

        // weight(1f) gives the list all the height left between the title row and the button, so
        // the button stays at the bottom.
        VehicleList(
            Modifier.weight(1f),
            enabled,
            state,
            onIndex,
            onIndexAgain,
            onCancel
        )

        Box(modifier = Modifier.padding(horizontal = 16.dp)) {
            // The button is enabled or disabled by the state's isConfirmEnabled flag, and a click
            // goes only to onConfirm.
            OutlinedTextButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = state.isConfirmEnabled,
                text = stringResource(R.string.text_close),
                onClick = { onConfirm() }
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
suspend fun awaitThenInvoke(bottomSheetState: SheetState, onDismissClicked: () -> Unit) {

    // hide suspends until the animation ends. If the coroutine is cancelled first, hide throws
    // CancellationException and onDismissClicked is never called.
    bottomSheetState.hide()
    onDismissClicked.invoke()
}
