/*
 * Shows a vehicle make/model picker in Compose, backed by a Hilt-provided VehicleSearchViewModel.
 * State flows one way: the view model's UI state supplies the loading flag and the make/model
 * list, which vehicleSelectionContent renders as alternating makeModelItem rows. User actions go
 * back as view model calls (onBack, onSelect, onSelectMake), and results come back as one-shot
 * events that are forwarded to the caller's callbacks. The caller never navigates directly; it
 * only reacts to VehicleSelected, Back and Error events.
 */
package app.vehicles.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.checkout.ui.Colors
import app.checkout.ui.Typography
import app.checkout.ui.component.BackButton
import app.driveup2.SearchBar
import app.common.ui.ObserveAsEvents
import checkout.ui.viewmodel.VehicleSearchViewModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import kotlinx.coroutines.flow.receiveAsFlow

@Composable
fun makeModelItem(index: Int, makeModelPair: Pair<String?, String?>, onClick: () -> Unit) {
    // A null make or model becomes an empty string, so the row shows a blank cell instead of
    // failing.
    val vehicleMake = makeModelPair.first ?: ""
    val vehicleModel = makeModelPair.second ?: ""
    // Rows alternate between a light fill and the disabled border color
    val isEven = index % 2 == 0
    // For example, index 3 gives 3 % 2 = 1, so that row uses borderDisabled.
    val backgroundColor = if (isEven) Color(0xFFF7F8FA) else Colors.Border.borderDisabled
    Row(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .height(48.dp)
            .clickable { onClick() }
            .background(backgroundColor, RectangleShape)
            .wrapContentHeight()
    ) {
        // The make is bold and gets horizontal padding, while the model gets only vertical
        // padding, so the make's end padding is the gap between the two texts.
        Text(
            text = vehicleMake,
            modifier = Modifier
                .padding(horizontal = dimensionResource(2131166162), vertical = dimensionResource(2131166156)),
            color = Colors.Overlay.scrim,
            style = Typography.headlineLargeBold
        )
        Text(
            text = vehicleModel,
            modifier = Modifier
                .padding(vertical = dimensionResource(2131166156)),
            color = Colors.Overlay.scrim,
            style = Typography.headlineLarge
        )
    }
}

/**
 * Hosts the whole selection screen and turns view model events into calls on the four callbacks.
 */
@Composable
fun vehicleSelectionContent(
    onBackPressed: () -> Unit,
    onShowError: (Throwable?) -> Unit,
    onShowLoading: (Boolean) -> Unit,
    onVehicleSelected: (Vehicle) -> Unit,
) {
    val viewModel: VehicleSearchViewModel = hiltViewModel()
    // receiveAsFlow hands each channel element to a single collector, so every event is handled
    // once rather than replayed.
    ObserveAsEvents(viewModel.events.receiveAsFlow(), null) { event ->
        when (event) {
            is VehicleSearchViewModel.Event.VehicleSelected -> onVehicleSelected(event.vehicle)
            // Back is matched by equality, not by type, because it carries no data.
            VehicleSearchViewModel.Event.Back -> onBackPressed()
            is VehicleSearchViewModel.Event.Error -> onShowError(event.error)
        }
    }
    // Collection runs only while the lifecycle is at least STARTED, so updates that arrive in the
    // background are picked up on return.
    val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // This runs on every recomposition, so the caller may get repeated calls with the same flag
    // and must tolerate them.
    if (state.isLoading) {
        onShowLoading(true)
    } else {
        onShowLoading(false)
    }

    val backgroundColor = Colors.surface
    val cornerRadius = dimensionResource(2131165450)
    // background comes before clip, so the surfaceContainer fill covers the full rectangle and
    // shows through behind the rounded top corners of the clipped content.
    Column(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .fillMaxHeight(1.0f)
            .background(Colors.Surface2.surfaceContainer, RectangleShape)
            .clip(
                RoundedCornerShape(
                    topStart = cornerRadius,
                    topEnd = cornerRadius,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                )
            )
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .background(backgroundColor, RectangleShape)
        ) {
            // Back goes through the view model and returns here as a Back event, not straight to
            // onBackPressed.
            BackButton(
                Modifier.padding(
                    start = dimensionResource(2131166156),
                    top = dimensionResource(2131166162),
                    bottom = dimensionResource(2131166162)
                ),
                onClick = { viewModel.onBack() }
            )
        }
        // The query is read from a string resource rather than from state, and selection is passed
        // to viewModel.onSelect.
        SearchBar(
            query = stringResource(2132085562),
            backgroundColor = backgroundColor,
            leadingIcon = painterResource(2131231401),
            autoFocus = true,
            clearable = true,
            onBack = { viewModel.onBack() },
            onSelect = { onVehicleSelect -> viewModel.onSelect(onVehicleSelect) }
        )
        val list = state.makeModelList
        val contentPadding = PaddingValues(
            horizontal = dimensionResource(2131166162),
            vertical = dimensionResource(2131166156)
        )
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .padding(top = dimensionResource(2131166160)),
            contentPadding = contentPadding
        ) {
            // Only the index is sent on click, so onSelectMake must resolve the pair from its own
            // list in the same order; the index also sets the row color.
            items(list.size) { index ->
                val makeModelPair = list[index]
                makeModelItem(
                    index,
                    makeModelPair,
                    onClick = { viewModel.onSelectMake(index) }
                )
            }
        }
    }
}
