/*
 * Runs a parking search on the IO dispatcher for the query's times, destination place id and
 * filter. On success it stores the search id on the query, keeps the latency and meta on the view
 * model, logs the results, and delivers them either at once or through a delayed launch, depending
 * on the loader feature flag. On failure it sets the error state, logs an empty result and
 * registers a retry that reruns the search.
 */
package app.places.search

import com.soldevex.jp.R

import analytics.AnalyticsProvider
import androidx.lifecycle.viewModelScope
import app.providers2.SearchState
import push.SearchLoaderType
import push.searchLoaderType
import com.google.android.gms.maps.model.LatLng
import com.soldevex.feature.searchparking.data.model.SearchQuery
import com.soldevex.networkutil.ApiResult.ErrorResult
import com.soldevex.networkutil.ApiResult.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import calreno.logSearchResults

internal suspend fun SearchParkingViewModel.requestParkingSearchResults(
    currentLocation: LatLng,
    searchQuery: SearchQuery,
    queryLocationText: String
) {
    val analytics = analytics
    analytics.fetchConfig(R.string.ab_search_name, AnalyticsProvider.APPSFLYER)
    analytics.fetchValue("fb_mobile_search", AnalyticsProvider.FACEBOOK)

    val searchResult =
        withContext(Dispatchers.IO) {
            searchParkingRepository.search(
                searchQuery.searchTimes,
                currentLocation,
                queryLocationText,
                searchQuery.destination.placeId,
                searchQuery.weldaLorFilter
            )
        }

    when (searchResult) {
        is SuccessResult -> {
            // The search id is written onto the searchQuery argument that was searched.
            searchQuery.searchId = searchResult.value.meta?.searchId
            searchLatency = searchResult.value.searchLatency
            searchMeta = searchResult.value.meta

            val searchData = searchResult.value.parkingSearchResults
            analytics.logSearchResults(searchQuery, searchData)

            if (searchLoaderType(featureFlagManager) == SearchLoaderType.THREE_SECOND_MINIMUM) {
                // The delayed path runs in a new coroutine, so this function returns before the
                // results are handled.
                viewModelScope.launch { delayedResults(searchResult) }
            } else {
                handleSearchData(searchResult.value)
            }
        }
        is ErrorResult -> {
            searchStateLiveData.value = SearchState.ERROR
            analytics.logSearchResults(searchQuery, emptyList())
            // The retry callback reruns the search through the no-argument overload.
            setError(searchResult.error, RetryParkingSearch(this))
            errors.value = searchResult.error
        }
    }
}
