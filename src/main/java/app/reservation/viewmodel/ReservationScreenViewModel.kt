/*
 * Holds the reservation search screen's state. One MutableStateFlow carries the chosen place, the
 * search times (hourly/daily or monthly) and whether the search button is enabled, and the
 * handlers rewrite it with update. A second flow raises a monthly upsell dialog when a picked
 * hourly/daily range qualifies. A derived tab index (1 for monthly, 0 otherwise) is shared in
 * viewModelScope while it is collected. The java.time entry points convert to Joda DateTime and
 * then reuse the Joda handlers.
 */
package app.reservation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.feature.searchparking.data.model.defaultEndDateBaseOnStartDate
import com.soldevex.feature.searchparking.data.model.defaultMonthlyStartDate
import com.soldevex.feature.searchparking.data.model.hasDailySearchTimeExceedingNinetyDays
import com.soldevex.feature.searchparking.data.model.shouldUpsellMonthly
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import org.joda.time.DateTime
import app.usermanagement.titles.TitleItemOne
import app.usermanagement.titles.TitledItem

class ReservationScreenViewModel @AssistedInject constructor(
    val defaultSearchTimes: SearchTimes.HourlyDaily,
    @Assisted searchTimes: SearchTimes?,
    @Assisted selectedLocation: PlaceItem?,
) : ViewModel() {

    data class ReservationUiState(
        val selectedLocation: PlaceItem?,
        val searchTimes: SearchTimes,
        val searchButtonEnabled: Boolean
    )
    /**
     * The button starts enabled only when both a location and explicit search times were passed;
     * falling back to defaultSearchTimes does not enable it.
     */
    private val searchTimesState = MutableStateFlow(
        ReservationUiState(
            selectedLocation = selectedLocation,
            searchTimes = searchTimes ?: defaultSearchTimes,
            searchButtonEnabled = selectedLocation != null && searchTimes != null
        )
    )

    /**
     * Whether the monthly upsell dialog shows. Either dialog action clears it, and so does a range
     * that does not qualify.
     */
    private val upsellMonthlyState = MutableStateFlow(false)
    val upsellMonthlyFlow: StateFlow<Boolean> = upsellMonthlyState
    val searchTimesFlow: StateFlow<ReservationUiState> = searchTimesState

    // 1 while monthly search times are selected, otherwise 0
    val uiState = searchTimesFlow.map {
        when (it.searchTimes) {
            is SearchTimes.Monthly -> 1
            else -> 0
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

    /**
     * The last range that raised the upsell, so picking the same range again does not raise it a
     * second time. It stays set after the dialog closes.
     */
    var selectedDateRange: Pair<DateTime, DateTime>? = null

    fun onDateTimeRangeSelected(startDateTime: DateTime, endDateTime: DateTime) {
        // A start after the end is replaced by a 15-minute window from the start, so 10:00 to
        // 09:00 becomes 10:00 to 10:15. This path leaves the upsell flag untouched.
        if (startDateTime.isAfter(endDateTime)) {
            searchTimesState.update { it!!.copy(searchTimes = SearchTimes.HourlyDaily(startDateTime, startDateTime.plusMinutes(15))) }
        }else {
            val data = SearchTimes.HourlyDaily(startDateTime, endDateTime)
            // A range over ninety days is stored first and then converted at once to an everyday
            // monthly search, without asking. onMonthlyOptionSelected takes its start from the
            // range just stored.
            if (data.hasDailySearchTimeExceedingNinetyDays()) {
                searchTimesState.update { it!!.copy(searchTimes = data) }
                onMonthlyOptionSelected(MonthlyOption.Everyday())
            } else {
                searchTimesState.update { it!!.copy(searchTimes = data) }
                val dateRange = Pair(startDateTime, endDateTime)
                val shouldUpsell = data.shouldUpsellMonthly()
                if (shouldUpsell && dateRange != selectedDateRange) {
                    selectedDateRange = dateRange
                    upsellMonthlyState.value = true
                } else upsellMonthlyState.value = false
            }
        }
    }

    fun onMonthlyOptionSelected(option: MonthlyOption?) {
        val search = searchTimesFlow.value
        // The monthly start reuses the current hourly/daily start. If the search is already
        // monthly, the start comes from defaultMonthlyStartDate() instead, so choosing a new
        // option resets the start. A null option means weekdays.
        val existingStartDate = (search!!.searchTimes as? SearchTimes.HourlyDaily)?.start ?:
            defaultMonthlyStartDate()
        val monthly = SearchTimes.Monthly(existingStartDate, option ?: MonthlyOption.Weekdays())
        searchTimesState.update { it!!.copy(searchTimes = monthly) }
    }

    fun onMonthlyStartDateSelected(startDate: DateTime) {
        searchTimesState.update {
            // Keeps the current monthly option and changes only the start. From hourly/daily times
            // it switches to a weekdays monthly search.
            val searchTimes =
                (it!!.searchTimes as? SearchTimes.Monthly)?.copy(start = startDate) ?:
                SearchTimes.Monthly(startDate, MonthlyOption.Weekdays())
            it.copy(searchTimes = searchTimes)
        }
    }

    fun onRouteSelected(route: TitledItem<*>) {
        searchTimesState.update {
            // TitleItemOne gives an hourly/daily search on the current start's date, at the
            // default start's hour and minute with seconds zeroed. Any other route gives a
            // weekdays monthly search from the current start.
            if (route.item is TitleItemOne) {
                val defaultStart = defaultSearchTimes.start
                // The end is derived from the adjusted start.
                val adjustedStart = it!!.searchTimes.start.withHourOfDay(defaultStart.hourOfDay).withMinuteOfHour(defaultStart.minuteOfHour).secondOfMinute().withMinimumValue()
                it.copy(
                    searchTimes = SearchTimes.HourlyDaily(
                        adjustedStart,
                        defaultEndDateBaseOnStartDate(adjustedStart)
                    )
                )
            } else {
                it!!.copy(
                    searchTimes = SearchTimes.Monthly(it.searchTimes.start, MonthlyOption.Weekdays())
                )
            }
        }
    }

    /** The screen state as the search screen collects it. */
    val state: StateFlow<ReservationUiState> get() = searchTimesFlow

    /** The selected search-type tab: 0 hourly/daily, 1 monthly. */
    val selectedTabIndex: StateFlow<Int> get() = uiState

    /** Raised when the picked hourly/daily range is long enough to suggest a monthly search. */
    val showOverlapWarningDialog: StateFlow<Boolean> get() = upsellMonthlyFlow

    /** The user accepted the monthly suggestion: the search becomes monthly (every day) from the same start. */
    fun performSearchWithMonthlyValidation() {
        upsellMonthlyState.value = false
        onMonthlyOptionSelected(MonthlyOption.Everyday())
    }

    /** The user declined the monthly suggestion: the range stays as picked. */
    fun dismissOverlapWarningDialog() {
        upsellMonthlyState.value = false
    }

    fun onHourlyDailyTimesChanged(start: java.time.LocalDateTime, end: java.time.LocalDateTime) {
        onDateTimeRangeSelected(start.toJodaDateTime(), end.toJodaDateTime())
    }

    fun onMonthlyStartDateChanged(startDate: java.time.LocalDate) {
        // The monthly start is midnight of the chosen day in the JVM default time zone.
        onMonthlyStartDateSelected(DateTime(startDate.year, startDate.monthValue, startDate.dayOfMonth, 0, 0))
    }

    /** Tab 1 switches to a monthly search (weekdays); tab 0 back to the default hourly/daily times. */
    fun onTabSelected(index: Int) {
        if (index == 1) {
            // Choosing the tab that is already showing does nothing, so an existing option or
            // range is kept. Leaving monthly discards the monthly start and restores
            // defaultSearchTimes.
            if (searchTimesFlow.value.searchTimes !is SearchTimes.Monthly) onMonthlyOptionSelected(MonthlyOption.Weekdays())
        } else if (searchTimesFlow.value.searchTimes is SearchTimes.Monthly) {
            searchTimesState.update { it.copy(searchTimes = defaultSearchTimes) }
        }
    }

    /** A picked place becomes the search location, which makes the search possible. */
    fun onPlaceSelected(place: PlaceItem) {
        searchTimesState.update { it.copy(selectedLocation = place, searchButtonEnabled = true) }
    }

    fun onMonthlyOptionChanged(option: MonthlyOption) = onMonthlyOptionSelected(option)

    /**
     * Converts field by field in the default zone and drops seconds and nanoseconds.
     */
    private fun java.time.LocalDateTime.toJodaDateTime(): DateTime =
        DateTime(year, monthValue, dayOfMonth, hour, minute)

    @AssistedFactory
    interface Factory {
        // Parameters are matched to the @Assisted constructor parameters by type, so their order
        // may differ from the constructor's.
        fun create(selectedLocation: PlaceItem?, searchTimes: SearchTimes?): ReservationScreenViewModel
    }
}
