/*
 * Turns a SearchHistory entry into its storage DTO and saves it through the repository's store. It
 * maps the search times and monthly option variant by variant, and copies the location fields
 * unchanged.
 */
package searchhistory

import app.searchhistory.SearchHistory
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import searchhistory2.MonthlyOptionDto
import searchhistory2.SearchHistoryDto
import searchhistory2.SearchTimesDto

class AddSearchAction(
    val repository: SearchHistoryRepository,
    val entry: SearchHistory) {
    /**
     * Each call builds and saves exactly one DTO, so calling it twice saves the same entry twice.
     */
    suspend operator fun invoke() {
        // Each SearchTimes and MonthlyOption variant maps one-to-one to its SearchTimesDto or
        // MonthlyOptionDto counterpart, and both whens have no else branch, so any new variant must
        // be mapped here.
        val times = when (entry.searchTimes) {
            is SearchTimes.HourlyDaily -> SearchTimesDto.HourlyDaily(
                start = entry.searchTimes.start,
                end = entry.searchTimes.end
            )
            is SearchTimes.Monthly -> SearchTimesDto.Monthly(
                start = entry.searchTimes.start,
                option = when (val option = entry.searchTimes.option) {
                    is MonthlyOption.Everyday -> MonthlyOptionDto.Everyday
                    is MonthlyOption.Weekdays -> MonthlyOptionDto.Weekdays
                    is MonthlyOption.SelectedDays -> MonthlyOptionDto.SelectedDays(option.selectedDays)
                }
            )
        }
        // This writes to the store directly. Readers see the entry through
        // SearchHistoryRepository.searches, which maps the store's source back to SearchHistory
        // with the inverse mapping.
        repository.dataSource.save(
            localRecentSearch = SearchHistoryDto(
                locationName = entry.locationName,
                latitude = entry.latitude,
                longitude = entry.longitude,
                placeId = entry.placeId,
                searchTimes = times
            )
        )
    }
}
