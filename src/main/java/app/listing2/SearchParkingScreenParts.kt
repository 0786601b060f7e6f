/*
 * The view model factory and the state extensions rename the reservation view model's arguments
 * and fields to the names the screen uses, so the screen never touches the originals. The
 * collapsing header rests on one float state: ScrollOffsetConnection writes it during nested
 * scrolling, and the top bar only takes a fraction getter, which it turns into a background alpha.
 * Each sheet is composed only while its visible flag is true and reports picks through callbacks.
 * The times section and the monthly wrapper convert Joda dates into java.time values before
 * reporting them, so callers never see Joda types.
 */
package app.listing2

import com.soldevex.jp.R

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableState
import app.compose.button.LoadingButtonState
import app.compose.button.TitledHintButton
import app.places.LocationType
import app.reservation.viewmodel.ReservationScreenViewModel
import app.searchparking.theme.Dimens
import app.ui.compose.DateTimePicker
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOptionsSelector
import org.joda.time.DateTime
import java.time.LocalDate
import java.time.LocalDateTime

// The search screen's parts (SearchParkingScreen): its view model's factory in the screen's
// argument names, the collapsing-header scroll, the top bar, the place and monthly-option sheets
// and the hourly/daily times section.

/** The view model for the screen's initial times and location. */
fun ReservationScreenViewModel.Factory.create(
    initialSearchTimes: SearchTimes?,
    initialSelectedLocation: PlaceItem? = null,
): ReservationScreenViewModel = create(initialSelectedLocation, initialSearchTimes)

/** The picked location, as the screen names it. */
val ReservationScreenViewModel.ReservationUiState.place: PlaceItem?
    get() = selectedLocation

/** The search button: tappable once a location and times are set. */
val ReservationScreenViewModel.ReservationUiState.searchButtonState: LoadingButtonState
    get() = if (searchButtonEnabled) LoadingButtonState.ENABLED else LoadingButtonState.DISABLED

/**
 * Collapses the header as the content scrolls up: [scrollOffset] runs from 0 (header shown) down to
 * minus the [headerHeight] (header gone); scrolling takes what the header still has to give.
 */
class ScrollOffsetConnection(
    private val scrollOffset: MutableState<Float>,
    private val headerHeight: MutableState<Float>,
) : NestedScrollConnection {
    /**
     * Runs before the scrolling child sees the drag, so the header moves first. Example with a
     * header height of 200 and an offset of -50: a drag of -80 lands at -130, and all of it is
     * consumed. A further -100 clamps at -200 and consumes only -70, leaving -30 for the content.
     * A later +50 reopens the header to -150 before the list moves.
     */
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val old = scrollOffset.value
        // A header height of 0 pins the offset at 0, so nothing is consumed. A negative height
        // makes the range empty, and coerceIn then throws IllegalArgumentException.
        val new = (old + available.y).coerceIn(-headerHeight.value, 0f)
        scrollOffset.value = new
        // Only vertical movement is consumed; horizontal scroll passes through to the child
        // untouched.
        return Offset(0f, new - old)
    }
}

/** The screen's top bar with its back button; its background fades in as the header scrolls away. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchParkingTopBar(
    onNavigateBack: () -> Unit,
    scrollFraction: () -> Float,
) {
    // abs lets a negative fraction fade the bar in the same way, and out-of-range values are
    // capped. For example, -0.4 gives an alpha of 0.4, and -1.7 gives 1.
    val fraction = kotlin.math.abs(scrollFraction()).coerceIn(0f, 1f)
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = onNavigateBack) {
                // The back arrow mirrors in right-to-left layouts, and its content description
                // comes from a string resource for accessibility.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White.copy(alpha = fraction)),
    )
}

/**
 * The place picker sheet: a typed place, the current location (location turned on first when it is
 * off), or the drive-up flow.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlaceSearchSheet(
    modifier: Modifier = Modifier,
    visible: Boolean,
    onDismissRequest: () -> Unit,
    onPlaceSelected: (PlaceItem) -> Unit,
    onNavigateToDriveUpFlow: () -> Unit,
    onRequestTurnOnLocation: () -> Unit,
    onNavigateToLocationSettings: () -> Unit,
) {
    // Returning early removes the sheet from composition, so the remembered query is dropped and
    // starts empty the next time the sheet is shown.
    if (!visible) return
    var query by remember { mutableStateOf("") }
    ModalBottomSheet(onDismissRequest = onDismissRequest, modifier = modifier) {
        Column(Modifier.fillMaxWidth().padding(Dimens.spacing)) {
            // The search action does nothing on blank text. Otherwise it reports the trimmed text
            // as a place of unknown type, so "  Leeds " becomes "Leeds".
            OutlinedTextField(
                value = query,
                onValueChange = { query = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.where_title)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = {
                    if (query.isNotBlank()) onPlaceSelected(PlaceItem(type = LocationType.UNKNOWN, description = query.trim()))
                }),
            )
            // On each tap the location turn-on request runs first, and a current-location place is
            // reported straight after without waiting for it.
            Text(
                stringResource(R.string.current_location),
                Modifier.fillMaxWidth().clickable {
                    onRequestTurnOnLocation()
                    onPlaceSelected(PlaceItem(type = LocationType.CURRENT_LOCATION))
                }.padding(vertical = 12.dp),
            )
            HorizontalDivider()
            // clickable sits before padding, so the whole padded row, not just the text, is the
            // touch target.
            Text(
                stringResource(R.string.drive_up_search),
                Modifier.fillMaxWidth().clickable { onNavigateToDriveUpFlow() }.padding(vertical = 12.dp),
            )
            HorizontalDivider()
            Text(
                stringResource(R.string.dialog_enable_location_access_title),
                Modifier.fillMaxWidth().clickable { onNavigateToLocationSettings() }.padding(vertical = 12.dp),
            )
        }
    }
}

/** The monthly options sheet; picking an option reports it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MonthlyOptionSheet(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    selectedMonthlyOption: MonthlyOption,
    onMonthlyOptionChanged: (MonthlyOption) -> Unit,
) {
    if (!visible) return
    ModalBottomSheet(onDismissRequest = onDismissRequest) {
        Column(Modifier.fillMaxWidth().padding(Dimens.spacing)) {
            // A fresh list of three options is built on every recomposition. Choosing an option
            // equal to the current one, by equals, reports nothing.
            MonthlyOptionsSelector(
                options = listOf(MonthlyOption.Everyday(), MonthlyOption.Weekdays(), MonthlyOption.SelectedDays()),
                option = selectedMonthlyOption,
                onOptionSelected = { option -> if (option != selectedMonthlyOption) onMonthlyOptionChanged(option) },
            )
        }
    }
}

/** The hourly/daily search: the location button, then the start and end date-times. */
@Composable
fun SearchTimesSection(
    locationName: String,
    searchTimes: SearchTimes.HourlyDaily,
    onLocationClicked: () -> Unit,
    onTimesChanged: (LocalDateTime, LocalDateTime) -> Unit,
) {
    // now is read on every recomposition, so the earliest start is the moment of that composition
    // and the latest is 365 days later.
    val now = DateTime()
    Column(Modifier.fillMaxWidth()) {
        TitledHintButton(
            Modifier,
            stringResource(R.string.where),
            stringResource(R.string.where_title),
            locationName,
            onLocationClicked,
        )
        HorizontalDivider()
        // A new start is reported together with the current end.
        DateTimePicker(
            modifier = Modifier,
            maxDateTime = now.plusDays(365),
            minDateTime = now,
            mode = 2,
            selectedDateTime = searchTimes.start,
            dateLabelRes = R.string.label_from,
            timeLabelRes = R.string.label_from,
            timeTitleRes = R.string.picker_date_format,
            dateTitleRes = R.string.picker_done,
            onDateChanged = { start -> onTimesChanged(start.toJavaLocalDateTime(), searchTimes.end.toJavaLocalDateTime()) },
        )
        HorizontalDivider()
        // The end picker's earliest choice is the current start, while its latest is the same
        // one-year limit as the start picker.
        DateTimePicker(
            modifier = Modifier,
            maxDateTime = now.plusDays(365),
            minDateTime = searchTimes.start,
            mode = 2,
            selectedDateTime = searchTimes.end,
            dateLabelRes = R.string.label_until,
            timeLabelRes = R.string.label_until,
            timeTitleRes = R.string.picker_date_format,
            dateTitleRes = R.string.picker_done,
            onDateChanged = { end -> onTimesChanged(searchTimes.start.toJavaLocalDateTime(), end.toJavaLocalDateTime()) },
        )
    }
}

/** The monthly fields with the start date as a calendar date (the screen's form). */
@Composable
fun MonthlySearchFields(
    locationName: String,
    searchTimes: SearchTimes.Monthly,
    onLocationClicked: () -> Unit,
    onMonthlyAvailabilityClicked: () -> Unit,
    onStartDateChanged: (LocalDate) -> Unit,
) = MonthlySearchFields(
    modifier = Modifier,
    locationName = locationName,
    searchTimes = searchTimes,
    onLocationClicked = onLocationClicked,
    onMonthlyAvailabilityClicked = onMonthlyAvailabilityClicked,
    onStartDateChanged = { date -> onStartDateChanged(LocalDate.of(date.year, date.monthOfYear, date.dayOfMonth)) },
)

/**
 * Copies the fields from year to minute in the date-time's own zone, with no zone conversion.
 * Seconds and milliseconds are dropped, so 10:15:42.500 becomes 10:15.
 */
private fun DateTime.toJavaLocalDateTime(): LocalDateTime =
    LocalDateTime.of(year, monthOfYear, dayOfMonth, hourOfDay, minuteOfHour)
