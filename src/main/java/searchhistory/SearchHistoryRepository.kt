/*
 * Exposes stored search history as a flow of domain SearchHistory lists. SearchHistoryFlow wraps
 * the store's DTO flow and hands each emitted list to a collector that converts it, undoing the
 * mapping done by AddSearchAction. flowOn moves the upstream collection and conversion onto the IO
 * dispatcher. The store is public so that writers can save to it directly.
 */
package searchhistory

import app.searchhistory.SearchHistory
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import searchhistory2.MonthlyOptionDto
import searchhistory2.SearchHistoryDto
import searchhistory2.SearchHistoryStore
import searchhistory2.SearchTimesDto

class SearchHistoryRepository(
    val dataSource: SearchHistoryStore,
    val ioDispatcher: CoroutineDispatcher

) {
    /**
     * Cold: each collector of searches starts its own collection of the store's source, and
     * nothing is shared or cached between collectors.
     */
    val searches: Flow<List<SearchHistory>> = searchhistory.SearchHistoryRepository.SearchHistoryFlow(dataSource.source).flowOn(ioDispatcher)
    class SearchHistoryFlow(
        val source: Flow<List<SearchHistoryDto>>) : Flow<List<SearchHistory>> {
        override suspend fun collect(collector: FlowCollector<List<SearchHistory>>) {
            // Every upstream emission passes through SearchHistoryMapper, which converts it before
            // forwarding it downstream.
            source.collect(SearchHistoryMapper(collector))
        }
        private class SearchHistoryMapper(
            val collector: FlowCollector<List<SearchHistory>>) : FlowCollector<List<SearchHistoryDto>> {
            /**
             * Converts one DTO list into one domain list of the same length and order, so an empty
             * list is emitted as an empty list.
             */
            override suspend fun emit(value: List<SearchHistoryDto>) {
                return collector.emit(value.map { result ->
                    val times = when (result.searchTimes) {
                        is SearchTimesDto.HourlyDaily -> SearchTimes.HourlyDaily(
                            start = result.searchTimes.start,
                            end = result.searchTimes.end
                        )
                        is SearchTimesDto.Monthly -> SearchTimes.Monthly(
                            start = result.searchTimes.start,
                            option = when (val option = result.searchTimes.option) {
                                // The Everyday and Weekdays DTOs are matched by equality rather
                                // than by type, and each match builds a new domain option
                                // instance.
                                MonthlyOptionDto.Everyday -> MonthlyOption.Everyday()
                                MonthlyOptionDto.Weekdays -> MonthlyOption.Weekdays()
                                is MonthlyOptionDto.SelectedDays -> MonthlyOption.SelectedDays(
                                    selectedDays = option.selectedDays
                                )
                            }
                        )
                    }
                    // Location name, coordinates and place id pass through unchanged, and only the
                    // search times are converted.
                    SearchHistory(
                        locationName = result.locationName,
                        latitude = result.latitude,
                        longitude = result.longitude,
                        placeId = result.placeId,
                        searchTimes = times
                    )
                })

            }
        }
    }
}
