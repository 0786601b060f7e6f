package app.searchparking

import app.searchparking.ui3.SearchPanelTargetAdapter
import app.searchparking.ui3.SearchParkingFragment
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.searchparking.data.model.SearchTimes

/**
 * The search screen's answer to the place-detail sheet's search: hourly/daily times search the
 * place with those times, monthly times run the monthly search for the place with the chosen
 * option. A sheet with no place searches nothing.
 */
class PlaceDetailActionListener(private val fragment: SearchParkingFragment) : SearchPanelTargetAdapter {
    override fun onPerformSearch(placeItem: PlaceItem?, searchTimes: SearchTimes) {
        val place = placeItem ?: return
        val viewModel = fragment.searchParkingViewModel
        when (searchTimes) {
            is SearchTimes.HourlyDaily -> viewModel.searchDestination(place, searchTimes = searchTimes)
            is SearchTimes.Monthly -> viewModel.searchMonthly(
                SearchTimes.HourlyDaily(searchTimes.start, searchTimes.start),
                searchTimes.option,
                place
            )
        }
    }
}
