/*
 * Reverse-geocodes a coordinate on the IO dispatcher, stores the address in the search query's
 * destination and reruns the parking search. A no-address error becomes an empty result list, and
 * any other error sets the error state and shows it.
 */
package app.places.search

import com.soldevex.jp.R

import address.PredictedAddress
import app.places.LocationType
import app.providers2.SearchState
import com.google.android.gms.maps.model.LatLng
import com.soldevex.data.task.RetrofitRequest
import com.soldevex.networkutil.ApiResult.ErrorResult
import com.soldevex.networkutil.ApiResult.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import parking.search.model.SearchData

internal suspend fun SearchParkingViewModel.requestAddressLookup(latLng: LatLng) {
    val addressLookupResult =
        withContext(Dispatchers.IO) { driveUpCheckoutNavigator.lookupAddress(latLng) }

    when (addressLookupResult) {
        is SuccessResult<PredictedAddress> -> {
            val (description, placeId) = addressLookupResult.value
            val formattedAddress:
                String = description ?: context.getString(R.string.no_address_available)
            // Requires the search query to be set already, or the !! throws. A null description
            // falls back to the no-address string, so the destination never gets a null
            // description.
            val destination =
                onSearchParamsChanged.searchQuery.value!!.destination.copy(
                    locationType = LocationType.GOOGLE_LOCATION,
                    description = formattedAddress,
                    placeId = placeId
                )
            onSearchParamsChanged.searchQuery.value =
                onSearchParamsChanged.searchQuery.value?.copy(
                    destination = destination
                )
            // Called only after the updated destination has been written back to the query.
            requestParkingSearchResults()
        }
        is ErrorResult -> {
            if (addressLookupResult.error is RetrofitRequest.NoAddressResults) {
                handleSearchData(
                    SearchData(
                        emptyList(),
                        null
                    )
                )
                // Returns early so the error state and error message below are not set for a
                // no-address result.
                return
            }
            searchStateLiveData.value = SearchState.ERROR
            showError(message = null, error = addressLookupResult.error)
        }
    }
}
