/*
 * Requests walking durations from a coordinate to the given results on the IO dispatcher and
 * merges them into the current results LiveData. The results value must be non-null when a success
 * arrives, or the !! throws. Errors are ignored and leave the results unchanged.
 */
package app.places.search

import com.google.android.gms.maps.model.LatLng
import com.soldevex.networkutil.ApiResult.ErrorResult
import com.soldevex.networkutil.ApiResult.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import parking.search.model.SearchData

internal suspend fun SearchParkingViewModel.retrieveWalkingTimeForAllResults(
    latLng: LatLng,
    searchResults: ArrayList<SearchData>
) {
    val walkingDurationResult =
        withContext(Dispatchers.IO) {
            searchParkingRepository.walkingDurations(latLng, searchResults)
        }

    when (walkingDurationResult) {
        is SuccessResult ->
            searchResultsLiveData.value =
                searchResultsLiveData.value!!.updateLatestResultsWithWalkingTimes(
                    walkingDurationResult.value
                )
        is ErrorResult -> {}
    }
}
