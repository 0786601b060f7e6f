/*
 * Builds the vehicle selection sheet. ListingDetailsScreen gets a VehicleSelectViewModel through
 * Hilt and collects its UI state. It passes that state through ListingFooter into
 * VehicleListingsColumn, which draws one card per vehicle followed by a Done button. User actions
 * travel back up as lambdas that launch the view model's suspend handlers. One-off effects from
 * the view model are consumed in a LaunchedEffect, which forwards them to the caller's callbacks
 * and sets a local flag that ConditionalStyles reads and later asks to clear.
 */
package app.vehicles.ui

import com.soldevex.jp.R

import addvehicle.viewmodel.VehicleSelectViewModel
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bookings.ui.CallbackHandler
import app.compose.button.OutlinedTextButton
import app.composables.ItemCard
import app.searchparking.theme.Dimens
import app.searchparking.theme.Typography
import app.ui.addvehicle.AddVehicleButton
import kotlinx.coroutines.launch

@Composable
fun ListingDetailsScreen(
    navigateToListingDetails: TextMapper,
    onVehicleSelected: CallbackHandler,
    onEcomStoreClick: ((Int) -> Unit)?,
    onLoadingChanged: ((Boolean) -> Unit)?,
    listingCountryCode: String
) {

    // This scope is tied to this composable, so coroutines launched from the click lambdas are
    // cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    val viewModel = hiltViewModel<VehicleSelectViewModel>()

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
    // updates are not collected while the screen is in the background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Set to true or false through setUpdating in collectEffect and read by ConditionalStyles;
    // remember keeps it across recompositions but not across configuration changes.
    var isUpdateSelectedVehicleOnCallback by remember { mutableStateOf(false) }


    ListingFooter(
        state = state,
        onBack = { coroutineScope.launch { viewModel.handleBack() } },
        onAddVehicle = { coroutineScope.launch { viewModel.onAddCar() } },
        onLoadingChanged = onLoadingChanged,
        switchPark = { id -> coroutineScope.launch { viewModel.updateSelectedVehicle(id) } },
        remove = { id -> coroutineScope.launch { viewModel.remove(id) } },
    )

    ConditionalStyles(
        Modifier.padding(top = Dimens.sheetTopPadding),
        isUpdateSelectedVehicleOnCallback,
        onEcomStoreClick,
        onLoadingChanged,
        { isUpdateSelectedVehicleOnCallback = false },
        { vehicle ->
            isUpdateSelectedVehicleOnCallback = false
            // The flag is cleared before the chosen vehicle is handed to the caller.
            onVehicleSelected.invoke(vehicle)
        },
        listingCountryCode
    )


    // Keyed on Unit, so collection starts once when the screen enters composition and keeps the
    // callbacks captured at that moment; new parameter values are only picked up after the screen
    // leaves and re-enters composition.
    LaunchedEffect(Unit) {
        viewModel.collectEffect(
            navigateToListingDetails = navigateToListingDetails,
            onVehicleSelected = onVehicleSelected,
            onLoadingChanged = onLoadingChanged,
            onVehicleUpdated = onEcomStoreClick,
            setUpdating = { isUpdateSelectedVehicleOnCallback = it }
        )
    }
}

@Composable
fun ListingFooter(
    modifier: Modifier = Modifier,
    state: VehicleSelectViewModel.UiState,
    onBack: () -> Unit,
    onAddVehicle: () -> Unit,
    onLoadingChanged: ((Boolean) -> Unit)?,
    switchPark: (Int) -> Unit,
    remove: (Int) -> Unit,
) {
    Column(
        modifier = modifier,
    ) {

        // This call runs as part of composition, so it fires again on every recomposition of this
        // column, not just once.
        onLoadingChanged?.invoke(false)

        // weight(1F) gives the list all the height left over after the button is measured, so the
        // Done button stays at the bottom while the list scrolls.
        VehicleListingsColumn(
            modifier = Modifier.weight(1F),
            state = state,
            switchPark = switchPark,
            remove = remove,
            onAddVehicle = onAddVehicle,
        )

        // Enabled only while state.ctaEnabled is true; a tap goes through onBack, which launches
        // viewModel.handleBack.
        OutlinedTextButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = Dimens.contentPadding),
            enabled = state.ctaEnabled,
            text = stringResource(R.string.done),
            onClick = { onBack.invoke() },
        )

    }
}

@Composable
fun VehicleListingsColumn(
    modifier: Modifier,
    showTitle: Boolean = true,
    state: VehicleSelectViewModel.UiState,
    switchPark: (Int) -> Unit,
    remove: (Int) -> Unit,
    onAddVehicle: () -> Unit,
) {
    val scrollState = rememberScrollState()
    // The context is read here because the semantics block below is not composable, so
    // stringResource cannot be called inside it.
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .padding(all = Dimens.contentPadding)
    ) {

        AnimatedVisibility(visible = state.showInfoBanner) {
            VehicleInfoBanner()
        }

        // With no vehicles the title uses post_booking_card_title; with at least one it uses
        // vehicle_selection_title.
        if (showTitle) {
            Text(
                text =
                if (state.vehicleStates.isEmpty()) stringResource(app.bookings.R.string.post_booking_card_title)
                else stringResource(
                    app.cfh.view.R.string.vehicle_selection_title
                ),
                modifier = Modifier
                    .padding(bottom = Dimens.titleBottomPadding)
                    .semantics { heading() },
                style = Typography.headlineLargeEmphasisStyle
            )
        }

        // Swipe and move report the list index i, not a vehicle id, so swiping the third card
        // calls switchPark(2), which reaches viewModel.updateSelectedVehicle(2).
        for ((i, vehicleItem) in state.vehicleStates.withIndex()) {
            // An item whose subtitle is "" is shown and announced with the click-label string
            // instead.
            val subtitle = vehicleItem.subtitle.ifEmpty {
                stringResource(
                    R.string.vehicle_list_item_on_click_label
                )
            }
            val title = vehicleItem.title
            ItemCard(
                modifier = Modifier
                    .padding(bottom = Dimens.itemBottomPadding)
                    .semantics(mergeDescendants = false) {
                        // For title Golf and subtitle AB 123, this reads "Golf, AB 123";
                        // mergeDescendants = false keeps child semantics separate.
                        contentDescription = "$title, $subtitle"
                        // stateDescription is set only for selected items, so unselected cards get
                        // none.
                        if (state.vehicleStates[i].isSelected) {
                            stateDescription = context.getString(R.string.is_selected)
                        }
                    },
                title = title,
                subtitle = subtitle,
                imageUrl = vehicleItem.iconUrl,
                leftCircleIcon = painterResource(
                    R.drawable.baseline_done_24
                ),
                isSelected = vehicleItem.isSelected,
                swipeEnabled = state.enableSwipe,
                swipe = { switchPark.invoke(i) },
                onMove = { remove.invoke(i) }
            )

        }

        // The add button sits after all the cards inside the scrolling column, so it scrolls with
        // the list.
        AddVehicleButton(
            innerIcon = null,
            infoSectionTrailingContent = { onAddVehicle() }
        )
    }
}
