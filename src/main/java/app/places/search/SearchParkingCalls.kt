package app.places.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.listing.data.ListingData
import app.listing.suspend.ListingRepository
import app.progress.ProgressEvent
import app.progress.ProgressState
import app.searchhistory.SearchHistory
import app.searchparking.remote.NearbySpacesCountCoroutine
import app.searchparking.remote.SearchParkingRemoteDataSource
import app.ev.domain.ChargerType
import app.camera3.FeatureFlagKey
import app.providers2.SearchResultItem
import app.ui4.BaseViewModel
import app.viewstate.ResultHolder
import app.viewstate.ResultState
import com.google.android.gms.maps.model.LatLng
import com.soldevex.data.model.DataResult
import com.soldevex.data.model.Result
import com.soldevex.feature.searchparking.data.model.SearchQuery
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.feature.searchparking.data.model.endDateTime
import com.soldevex.feature.searchparking.data.model.getStartDateTime
import com.soldevex.feature.searchparking.data.model.startDateTime
import com.soldevex.networkutil.ApiResult
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import parking.search.model.SearchResponse
import payment.BookingPaymentsType
import payment.NearbyCount
import payment.toLegacyPriceWithPennies
import searchhistory.AddSearchAction
import searchhistory.SearchHistoryRepository
import searchparking.repository.SearchParkingRepository

// The search view model's calls on its repositories and its own screen state, written as
// extensions of this package (the repositories hold the data sources they are built on).

/** The loading indicator as last set on this view model's result stream (a shown result is loading). */
internal val ResultHolder.progressEvent: LiveData<ProgressEvent>
    get() = MutableLiveData(
        ProgressEvent(if (result.value?.content is ResultState.ShowResult) ProgressState.Loading else ProgressState.Idle)
    )

/** Shows [error] with a retry action. */
internal fun BaseViewModel.showError(error: Throwable, retry: () -> Unit) = handleError(retry, error)

/** Runs one API call under [key], as the remote request handler reports it. */
internal class ApiCaller(private val dataSource: SearchParkingRemoteDataSource) {
    suspend fun <T> call(key: String, function: suspend () -> T): ApiResult<T> =
        dataSource.remoteRequestHandler.doJpApiCall(key, function)
}

internal val SearchParkingRemoteDataSource.apiCaller: ApiCaller get() = ApiCaller(this)

/** How many spaces lie around [location]. */
internal suspend fun SearchParkingRemoteDataSource.getNearbySpacesCount(location: LatLng): NearbyCount =
    NearbySpacesCountCoroutine(this, location)()

/** Saves [query]'s destination and times to the search history (a destination without coordinates is not saved). */
internal suspend fun SearchHistoryRepository.addSearch(query: SearchQuery) {
    val latLng = query.destination.latLng ?: return
    AddSearchAction(
        this,
        SearchHistory(
            locationName = query.destination.description ?: "",
            latitude = latLng.latitude,
            longitude = latLng.longitude,
            placeId = query.destination.placeId,
            searchTimes = query.searchTimes,
        ),
    )()
}

/**
 * The listing behind a search result, with the result (listing) id it belongs to. The listing
 * record is the same for any dates, so [datesModel] (the search's dates) does not change the load.
 */
@Suppress("UNUSED_PARAMETER")
internal suspend fun ListingRepository.getListingDetails(
    listingId: Int,
    datesModel: Any?,
): DataResult<Pair<ListingData, Int>> =
    when (val result = getListing(listingId)) {
        is Result.Success -> DataResult.Success(Pair(ListingData(result.value), listingId))
        is Result.Error -> DataResult.Failure(result.error)
        // A finished load never reports loading.
        else -> DataResult.LoadingResult
    }

/**
 * Resolves a partner result's price for the query's times: the result gets the partner price, or
 * none when the partner gave none or the lookup failed.
 */
internal suspend fun SearchParkingRepository.resolvePrice(item: SearchResultItem, query: SearchQuery) {
    val result = remoteDataSource.apiCaller.call("partnerPrice") {
        remoteDataSource.jpApi.checkSearchIntegration(
            item.parkingSearchResult.id,
            query.searchTimes.startDateTime,
            query.searchTimes.endDateTime,
        ).data
    }
    item.parkingSearchResult.partnerPrice = when (result) {
        is ApiResult.SuccessResult -> result.value.price?.toLegacyPriceWithPennies()
        is ApiResult.ErrorResult -> null
    }
}

/**
 * Searches parking around [latLng] for [query]'s times, filters and place ([searchText] is the
 * typed place text, sent only for a place search).
 */
internal suspend fun SearchParkingRepository.search(
    latLng: LatLng,
    query: SearchQuery,
    searchText: String?,
): SearchResponse {
    val dataSource = remoteDataSource
    val searchTimes = query.searchTimes
    val isMonthly = searchTimes is SearchTimes.Monthly
    // Monthly searches start at the start of the day and carry no end; they send a duration of 0.
    val start = if (isMonthly) searchTimes.getStartDateTime().withTimeAtStartOfDay() else searchTimes.getStartDateTime()
    val end = (searchTimes as? SearchTimes.HourlyDaily)?.end
    val bookingType = if (isMonthly) BookingPaymentsType.MONTHLY else BookingPaymentsType.HOURLY_DAILY
    val monthlyOption = (searchTimes as? SearchTimes.Monthly)?.option
    val monthlyType = when (monthlyOption) {
        is MonthlyOption.Weekdays -> "weekdays_only"
        is MonthlyOption.SelectedDays -> "monthly_weekly_flex"
        else -> null
    }
    val selectedDays = (monthlyOption as? MonthlyOption.SelectedDays)?.selectedDays
    // Only charger types known to the search API are sent; none sends no filter.
    val chargerTypes = query.weldaLorFilter.orEmpty().mapNotNull { type ->
        when (type) {
            ChargerType.TYPE_1_AC -> "type_1"
            ChargerType.TYPE_2_AC -> "type_2"
            ChargerType.THREE_PIN -> "3_pin"
            else -> null
        }
    }.takeIf { it.isNotEmpty() }?.joinToString(",")
    // The user's position is sent only while location is on.
    val userLatLng = if (dataSource.locationManager.isEnabled()) dataSource.locationManager.getLastKnownLatLng() else null
    val showEvents = dataSource.featureFlagManager.getFlag(FeatureFlagKey(false, "event_parking_flow"))
    return dataSource.jpApi.searchListings(
        latLng.latitude,
        latLng.longitude,
        dataSource.dateTimeFormatter.print(start),
        end?.let { dataSource.dateTimeFormatter.print(it) },
        if (isMonthly) 0 else null,
        bookingType,
        0,
        1,
        searchText,
        query.destination.placeId,
        chargerTypes,
        1,
        userLatLng?.latitude,
        userLatLng?.longitude,
        1,
        0,
        monthlyType,
        selectedDays,
        if (showEvents) 1 else 0,
    )
}
