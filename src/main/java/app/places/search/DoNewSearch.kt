/*
 * Runs one parking search around a map point and stores the outcome on the view model. It runs in
 * viewModelScope, so the request is cancelled when the view model is cleared. An error result goes
 * to errors. A success replaces the results and logs one view_item_list analytics event.
 */
package app.places.search

import analytics.AnalyticsProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.soldevex.networkutil.ApiResult
import kotlinx.coroutines.launch
import quavemex.model.QuaveMexSearchResult
import searchparking.repository.quaveMexSearch

/**
 * Covers the cast of the success value to a generic list below.
 */
@Suppress("UNCHECKED_CAST")
fun SearchParkingScreenViewModel.doNewSearch(location: LatLng) {
    viewModelScope.launch {
        // The same point is passed as both arguments.
        val searchResult = searchParkingRepository.quaveMexSearch(
            location,
            location,
        )
        when (searchResult) {
            is ApiResult.ErrorResult -> {
                errors.value = searchResult.error
            }
            is ApiResult.SuccessResult -> {
                mutableSearchResults.value = searchResult.value as List<QuaveMexSearchResult>
                // Builds one bundle per result with its title, its id as text, its price value and
                // its currency. An empty result list still logs the event, with an empty items
                // list.
                val params = searchResult.value.map { it ->
                    bundleOf(
                        "item_name" to it.title,
                        "item_id" to it.id.toString(),
                        "value" to it.price.value,
                        "currency" to it.price.currency,
                    )
                }
                analytics.logEvent(
                    "view_item_list",
                    mapOf("is_android_auto" to true, "items" to params),
                    AnalyticsProvider.FIREBASE,
                )
            }
        }
    }
}
