/*
 * Turns each emitted list of saved searches into UI models with a readable date label and stores
 * them as the view model's search history state. The first non-empty list also marks the view
 * model initialized and logs an analytics event, so later lists only refresh the state. Monthly
 * labels add the chosen days after the start date.
 */
package home.viewmodel

import app.analytics4.Ampli
import app.analytics4.ContinueSearchEvents
import app.booking3.toAbbreviatedDayOfWeek
import app.home.model.SearchHistoryUiModel
import app.searchhistory.SearchHistory
import com.soldevex.R.string
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import home.viewmodel.HomeViewModel.UiState.SearchHistoryState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SearchHistoryCollector(private val viewModel: HomeViewModel) :
    FlowCollector<List<SearchHistory>> {
    override suspend fun emit(value: List<SearchHistory>) {
        // The continue-search event is logged only once, when history first becomes non-empty
        if (value.isNotEmpty() && !viewModel.isInitialized) {
            // The flag is set first, so any later non-empty list skips the event.
            viewModel.isInitialized = true
            Ampli.logEvent(
                viewModel.ampli,
                ContinueSearchEvents(0)
            )
        }
        // An empty list still replaces the state, clearing any history shown before.
        viewModel.uiStateFlow.update { it.copy(searchHistoryState = SearchHistoryState(value.map { searchHistory ->
            SearchHistoryUiModel(
                locationName = searchHistory.locationName,
                latitude = searchHistory.latitude,
                longitude = searchHistory.longitude,
                placeId = searchHistory.placeId,
                dateTimeLabel = when (val search = searchHistory.searchTimes) {
                    is SearchTimes.HourlyDaily -> "${
                        search.start.toString("EEE, dd MMM, HH:mm")
                    } - ${search.end.toString("EEE, dd MMM, HH:mm")}"
                    is SearchTimes.Monthly -> "${viewModel.application.getString(string.monthly)} ${
                        search.start.toString("EEE, dd MMM")
                    } - ${
                        when (val option = search.option) {
                            is MonthlyOption.SelectedDays -> option.selectedDays.joinToString(
                                separator = ", ",
                                transform = Int::toAbbreviatedDayOfWeek
                            )
                            is MonthlyOption.Weekdays -> viewModel.application.getString(string.weekdays)
                            is MonthlyOption.Everyday -> viewModel.application.getString(string.everyday)
                        }
                    }"
                }, searchTimes = searchHistory.searchTimes
            )
        })) }
    }
}
