/*
 * Builds the parking search form. SearchParkingScreen gets a ReservationScreenViewModel seeded
 * with the initial times and place, collects its state flows, and renders ReservationSummary in
 * one of two ways: inside a Scaffold whose top bar reacts to scrolling, or bare when shown as a
 * bottom sheet. Local flags open the place-search and monthly-option sheets, and choices made
 * there are handed to the view model, whose updated state flows back into the form.
 * ReservationSummary picks its fields from the type of state.searchTimes, and its search button
 * passes the current place and times to onPerformSearch.
 */
package app.listing2

import com.soldevex.jp.R

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.dialog4.ConfirmDialog
import app.checkout.ui.Colors
import app.compose.button.LoadingButton
import app.icons.cachedBarLine
import app.reservation.viewmodel.ReservationScreenViewModel
import app.searchparking.component.SearchTypeSelector
import app.searchparking.model.searchTypeOptions
import app.searchparking.theme.Dimens
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import java.time.LocalDate
import java.time.LocalDateTime

@Composable
fun SearchParkingScreen(
    modifier: Modifier = Modifier,
    isBottomSheet: Boolean = false,
    initialSearchTimes: SearchTimes?,
    initialSelectedLocation: PlaceItem? = null,
    onNavigationBack: () -> Unit,
    onNavigateToDriveUpFlow: () -> Unit,
    onRequestTurnOnLocation: () -> Unit,
    onNavigateToLocationSettings: () -> Unit,
    onPerformSearch: (PlaceItem?, SearchTimes) -> Unit,
    onDismiss: () -> Unit = {}
) {
    // The creation callback runs only when no view model of this type exists yet in the current
    // ViewModelStoreOwner, so changed initial arguments on later recompositions do not reach an
    // existing view model.
    val viewModel = hiltViewModel<ReservationScreenViewModel, ReservationScreenViewModel.Factory>(
        creationCallback = { factory ->
            factory.create(
                initialSearchTimes = initialSearchTimes,
                initialSelectedLocation = initialSelectedLocation,
            )
        }
    )

    // Sheet visibility is held here with remember, not rememberSaveable, so both sheets start
    // closed again after a configuration change.
    var showPlaceSearchSheet by remember { mutableStateOf(false) }
    var showMonthlyOptionSheet by remember { mutableStateOf(false) }
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // dialog, form state and selected tab refresh only while the screen is visible.
    val showOverlapWarningDialog by viewModel.showOverlapWarningDialog.collectAsStateWithLifecycle()
    val state by viewModel.state.collectAsStateWithLifecycle()
    val selectedTabIndex by viewModel.selectedTabIndex.collectAsStateWithLifecycle()

    // Confirmation dialog for overlap warning
    if (showOverlapWarningDialog) {
        // Confirming hands the search to the view model's monthly validation path instead of
        // calling onPerformSearch directly, and cancelling only hides the dialog through the view
        // model.
        ConfirmDialog(
            title = stringResource(R.string.searchMonthlyOverlapDialogTitle),
            message = stringResource(R.string.searchMonthlyOverlapDialogMessage),
            confirmButtonText = stringResource(R.string.ok),
            cancelButtonText = stringResource(R.string.custom_dates_step_picker_back),
            onConfirm = { viewModel.performSearchWithMonthlyValidation() },
            onCancel = { viewModel.dismissOverlapWarningDialog() }
        )
    }

    // The full-screen path links the form's scrolling to the top bar, while the bottom-sheet path
    // below has no Scaffold and no nested scroll.
    if (!isBottomSheet) {
        val density = LocalDensity.current
        // Both values are in pixels: headerHeight is the measured height of the summary, and
        // scrollOffset is kept by ScrollOffsetConnection and also used as the summary's vertical
        // offset.
        val headerHeight = remember { mutableStateOf(0f) }
        val scrollOffset = remember { mutableStateOf(0f) }
        // Share of the header that has been scrolled away, drives the top bar appearance
        val topBarFraction = remember {
            derivedStateOf {
                // Until the first measurement the height is 0f, so the guard returns 0f instead of
                // dividing by zero; with a height of 400f and an offset of 100f the fraction is
                // 0.25.
                if (headerHeight.value > 0f) scrollOffset.value / headerHeight.value else 0f
            }
        }
        // The connection is created once and holds the same two state objects, so its writes reach
        // the offset modifier and topBarFraction directly.
        val scrollConnection = remember { ScrollOffsetConnection(scrollOffset, headerHeight) }

        // The summary measures its size before applying the offset, so shifting it does not change
        // headerHeight, and the top bar gets the fraction as a lambda so the value is read inside
        // the top bar.
        Scaffold(
            modifier = modifier
                .background(Colors.Surface2.surface)
                .windowInsetsPadding(WindowInsets.statusBars),
            topBar = {
                SearchParkingTopBar(
                    onNavigateBack = onNavigationBack,
                    scrollFraction = { topBarFraction.value }
                )
            }
        ) { paddingValues ->
            ReservationSummary(
                modifier = Modifier
                    .padding(paddingValues)
                    .nestedScroll(scrollConnection)
                    .onSizeChanged { headerHeight.value = it.height.toFloat() }
                    .offset(y = with(density) { scrollOffset.value.toDp() }),
                selectedTabIndex = selectedTabIndex,
                isBottomSheet = isBottomSheet,
                state = state,
                buttonTextRes = R.string.mainHomepageSearchSearch,
                onNavigationBack = onNavigationBack,
                onSearchClick = { onPerformSearch(state.place, state.searchTimes) },
                onLocationClick = { showPlaceSearchSheet = true },
                onMonthlyOptionClick = { showMonthlyOptionSheet = true },
                onTimesChange = viewModel::onHourlyDailyTimesChanged,
                onMonthlyStartDateChange = viewModel::onMonthlyStartDateChanged,
                onTabSelected = viewModel::onTabSelected
            )
        }
    } else {
        // In bottom-sheet mode the caller's modifier goes straight to the summary, with no
        // status-bar padding and no scroll-driven offset.
        ReservationSummary(
            modifier = modifier,
            selectedTabIndex = selectedTabIndex,
            isBottomSheet = isBottomSheet,
            state = state,
            buttonTextRes = R.string.mainHomepageSearchSearch,
            onNavigationBack = onNavigationBack,
            onSearchClick = { onPerformSearch(state.place, state.searchTimes) },
            onLocationClick = { showPlaceSearchSheet = true },
            onMonthlyOptionClick = { showMonthlyOptionSheet = true },
            onTimesChange = viewModel::onHourlyDailyTimesChanged,
            onMonthlyStartDateChange = viewModel::onMonthlyStartDateChanged,
            onTabSelected = viewModel::onTabSelected
        )
    }

    // The top padding keeps the place sheet below the top bar area, and each path out of the sheet
    // clears showPlaceSearchSheet so it does not stay open.
    PlaceSearchSheet(
        modifier = Modifier.padding(top = Dimens.topBarHeight + Dimens.topBarVerticalPadding),
        visible = showPlaceSearchSheet,
        onDismissRequest = { showPlaceSearchSheet = false },
        onPlaceSelected = { place ->
            viewModel.onPlaceSelected(place)
            showPlaceSearchSheet = false
        },
        onNavigateToDriveUpFlow = {
            showPlaceSearchSheet = false
            onNavigateToDriveUpFlow()
        },
        onRequestTurnOnLocation = onRequestTurnOnLocation,
        onNavigateToLocationSettings = onNavigateToLocationSettings
    )

    // When the current times are not monthly, a new MonthlyOption.Weekdays() is shown as the
    // selection. The sheet closes before the chosen option is sent to the view model.
    MonthlyOptionSheet(
        visible = showMonthlyOptionSheet,
        onDismissRequest = { showMonthlyOptionSheet = false },
        selectedMonthlyOption = (state.searchTimes as? SearchTimes.Monthly)?.option
            ?: MonthlyOption.Weekdays(),
        onMonthlyOptionChanged = { option ->
            showMonthlyOptionSheet = false
            viewModel.onMonthlyOptionChanged(option)
        }
    )
}

/**
 * Holds no state of its own: every edit, tab change and click goes out through the callbacks, and
 * the caller feeds the result back in through state and selectedTabIndex.
 */
@Composable
fun ReservationSummary(
    modifier: Modifier,
    selectedTabIndex: Int,
    isBottomSheet: Boolean,
    state: ReservationScreenViewModel.ReservationUiState,
    buttonTextRes: Int,
    onNavigationBack: () -> Unit,
    onSearchClick: () -> Unit,
    onLocationClick: () -> Unit,
    onMonthlyOptionClick: () -> Unit,
    onTimesChange: (LocalDateTime, LocalDateTime) -> Unit,
    onMonthlyStartDateChange: (LocalDate) -> Unit,
    onTabSelected: (Int) -> Unit
) {
    Column(modifier = modifier.background(Color.White)) {
        // Drag handle shown when displayed as a bottom sheet
        if (isBottomSheet) {
            // The drag-handle vector is built on first use and stored in cachedBarLine, so later
            // compositions reuse it. Its 5-wide round-capped stroke runs from x 2.5 to 66.5, and
            // the caps add 2.5 on each end, so the line fills the 69-wide viewport.
            val barLine = cachedBarLine ?: ImageVector.Builder(
                name = "BarLine",
                defaultWidth = 69.dp,
                defaultHeight = 5.dp,
                viewportWidth = 69f,
                viewportHeight = 5f
            ).apply {
                path(
                    stroke = SolidColor(Color(0xFFDFE1E4)),
                    strokeLineWidth = 5f,
                    strokeLineCap = StrokeCap.Round
                ) {
                    moveTo(2.5f, 2.5f)
                    horizontalLineTo(66.5f)
                }
            }.build().also { cachedBarLine = it }
            // The handle is decorative, so it has no content description.
            Image(
                imageVector = barLine,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 10.dp)
            )
        }

        // The selector reports the tapped index, and the form switches fields only after the view
        // model updates selectedTabIndex and the state.
        SearchTypeSelector(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.spacing)
                .padding(top = Dimens.spacing),
            searchTypeOptions,
            selectedTabIndex
        ) { onTabSelected(it) }

        // The text shown for the location falls back from description to subDescription and then
        // to an empty string when there is no place or neither text is set.
        val description = state.place?.description ?: state.place?.subDescription ?: ""

        // Full-screen mode gives this scrolling column the remaining height with weight(1f). In a
        // bottom sheet it keeps its natural height, so the sheet sizes to its content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (!isBottomSheet) Modifier.weight(1f) else Modifier)
                .verticalScroll(rememberScrollState())
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimens.spacing)
            ) {
                // The fields are chosen by the runtime type of searchTimes, so changing the tab or
                // the monthly option swaps the section only once the state holds the other type.
                when (val searchTimes = state.searchTimes) {
                    is SearchTimes.HourlyDaily -> {
                        SearchTimesSection(
                            description,
                            searchTimes,
                            onLocationClick,
                            onTimesChange
                        )
                    }

                    is SearchTimes.Monthly -> {
                        MonthlySearchFields(
                            description,
                            searchTimes,
                            onLocationClick,
                            onMonthlyOptionClick,
                            onMonthlyStartDateChange
                        )
                    }
                }
            }

            // The button's look (for example loading) comes from state.searchButtonState, and a
            // click runs the caller's onSearchClick, which reads the place and times at the moment
            // of the click.
            LoadingButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.spacing)
                    .padding(vertical = Dimens.spacing),
                state = state.searchButtonState,
                text = stringResource(buttonTextRes),
                onClick = onSearchClick
            )
        }

        // While this summary is composed, the system back press is taken over and sent to
        // onNavigationBack in both modes, so it does not reach outer handlers.
        BackHandler { onNavigationBack() }
    }
}
