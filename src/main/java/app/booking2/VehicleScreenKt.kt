/*
 * Hosts the vehicle lookup step: a form that slides in on entry and, after a ShowDuration side
 * effect, slides out before handing over through onShowDuration. Side effects from
 * VehicleViewModel are handled during composition. Errors go to onError, a not-found result shows
 * a dialog, and a duration result is held in pendingDuration until the exit animation ends. The
 * screen owns the vrm, country, dropdown and manual-entry state holders and passes them to the
 * form to change. VehicleFormFields separately renders a clickable card around a country picker
 * fed from paired resource arrays.
 */
package app.booking2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import dialog.VehicleNotFoundDialog
import app.booking3.VehicleLookupResult
import theme.Palette
import ui.toBorderStroke
import checkout.ui.viewmodel.VehicleViewModel

@Composable
fun VehicleScreen(
    modifier: Modifier = Modifier,
    initialVrm: String,
    onShowDuration: (String, VehicleLookupResult, Vehicle, String) -> Unit,
    onError: (String) -> Unit,
    onVehicleSelected: (Vehicle) -> Unit,
    onAddVehicle: (String, String?) -> Unit
) {
    // Starts hidden so the content animates in on first composition
    val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
    val viewModel: VehicleViewModel = hiltViewModel()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val contentPadding = dimensionResource(2131166162)
    // Seeded once from initialVrm and not keyed, so a later change to initialVrm does not reset
    // text the user has typed.
    val vrm = remember { mutableStateOf(initialVrm) }
    val country = remember { mutableStateOf<String?>(null) }
    val uiState = viewModel.state.collectAsStateWithLifecycle()
    val sideEffect by viewModel.sideEffect.collectAsStateWithLifecycle(initialValue = null)
    val isDropdownExpanded = remember { mutableStateOf(false) }
    val showManualEntry = remember { mutableStateOf(false) }
    val isExitFinished = remember { mutableStateOf(false) }
    // Holds a duration result between the moment it arrives and the end of the exit animation.
    val pendingDuration = remember { mutableStateOf<VehicleViewModel.SideEffect.ShowDuration?>(null) }

    // True only once the exit has settled. At start current=false and target=true gives false.
    // Right after a ShowDuration, current=true and target=false still gives false. When the
    // animation completes, both are false and this becomes true.
    isExitFinished.value = !visibleState.currentState && !visibleState.targetState
    // Hand over to the duration step only once the exit animation has finished
    if (isExitFinished.value && pendingDuration.value != null) {
        val duration = pendingDuration.value!!
        // Passes the current typed vrm alongside the effect's own registration, so the callback
        // receives both strings.
        onShowDuration(vrm.value, duration.lookupResult, duration.vehicle, duration.registration)
        pendingDuration.value = null
    }

    when (sideEffect) {
        is VehicleViewModel.SideEffect.Error -> {
            onError((sideEffect as VehicleViewModel.SideEffect.Error).message)
            viewModel.sideEffectState.value = null
        }
        is VehicleViewModel.SideEffect.ShowDuration -> {
            val effect = sideEffect as VehicleViewModel.SideEffect.ShowDuration
            // Parks the result instead of calling onShowDuration here, so navigation waits for the
            // slide-out started below.
            pendingDuration.value =
                VehicleViewModel.SideEffect.ShowDuration(effect.lookupResult, effect.vehicle, effect.registration)
            viewModel.sideEffectState.value = null
            // Starts the exit animation, which is what eventually makes isExitFinished true.
            visibleState.targetState = false
        }
        is VehicleViewModel.SideEffect.ShowVehicleNotFoundDialog -> {
            val effect = sideEffect as VehicleViewModel.SideEffect.ShowVehicleNotFoundDialog
            // This branch does not reset sideEffectState, so the dialog stays composed while this
            // effect is still the latest value.
            VehicleNotFoundDialog(
                null,
                vrm.value,
                effect.registration,
                null,
                remember(onAddVehicle) { { onAddVehicle(vrm.value, country.value) } },
                remember { { showManualEntry.value = true } }
            )
        }
        else -> Unit
    }

    val cornerRadius = dimensionResource(2131166217)
    // Entry waits 200ms, then fades and slides up from a full height offset over 150ms. Exit
    // slides down by its full height over 200ms while fading out.
    AnimatedVisibility(
        visibleState = visibleState,
        enter = fadeIn(tween(durationMillis = 150, delayMillis = 200)) +
            slideInVertically(tween(durationMillis = 150, delayMillis = 200)) { it },
        exit = fadeOut() + slideOutVertically(tween(durationMillis = 200)) { it }
    ) {
        VehicleLookupForm(
            contentPadding,
            uiState,
            onVehicleSelected,
            keyboardController,
            viewModel,
            focusManager,
            isDropdownExpanded,
            vrm,
            cornerRadius,
            country,
            showManualEntry
        )
    }
}

/**
 * Renders the country selector card. The name and code arrays are read as parallel resources and
 * handed together to VehicleCountryPicker. The picker also receives onCheckedChange, which this
 * function never calls itself.
 */
@Composable
fun VehicleFormFields(onCheckedChange: (Boolean) -> Unit) {
    val countryNames = LocalResources.current.getStringArray(2130903059)
    val countryCodes = LocalResources.current.getStringArray(2130903058)
    val defaultCountry = stringResource(2132085054)
    val smallPadding = dimensionResource(2131166155)
    val contentPadding = dimensionResource(2131166162)
    val cornerRadius = dimensionResource(2131166217)
    // Only set to true here, when the card is tapped; any reset to false has to come from the
    // picker.
    val checked = remember { mutableStateOf(false) }
    // Starts on the default country string and is kept across recompositions because it is
    // remembered without a key.
    val nameState = remember { mutableStateOf(defaultCountry) }

    Card(
        modifier = Modifier.fillMaxWidth().clickable { checked.value = true },
        shape = RoundedCornerShape(cornerRadius),
        colors = CardDefaults.cardColors(containerColor = Palette.Surface.color),
        border = Palette.Outline.toBorderStroke()
    ) {
        VehicleCountryPicker(
            contentPadding,
            smallPadding,
            defaultCountry,
            nameState,
            checked,
            countryNames,
            onCheckedChange,
            countryCodes
        )
    }
}
