/*
 * Receives the outcome of a parking duration dialog. Cancelling only clears the view model's
 * showingDialog flag. A result builds an HourlyDaily search window from the metadata start time
 * plus the chosen hours, then passes that window and the place to the view model's isListView.
 */
package app.searchparking.ui3

import app.places.search.ParkingDurationResult
import app.providers2.SearchMetaData
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.searchparking.data.model.SearchTimes
import consent.ui.ConsentResultListener

class ParkingSearchCallback(
    private val metaData: SearchMetaData,
    private val fragment: SearchParkingFragment,
    private val place: PlaceItem,
)  : ConsentResultListener<ParkingDurationResult>{
    override fun onCancel() {
        fragment.viewModel.showingDialog = false
    }

    override fun onResult(result: ParkingDurationResult) {
        val start = metaData.dateStart
        // With no start time the result is dropped and showingDialog stays unchanged.
        if (start != null) {
            // For example, a start of 10:00 with result.hours of 3 gives an end of 13:00.
            val date = start.plusHours(result.hours)
            val query = SearchTimes.HourlyDaily(start, date)
            fragment.viewModel.isListView(place, searchTimes = query)
        }
    }
}
