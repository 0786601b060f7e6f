/*
 * Fetches one listing's availability for the query's start and end times and pushes the updated
 * item to the single-item LiveData, the results list and, if it is the selected result, the
 * selected-result holder. On success with a price, it stores the converted price and clears
 * loading. On an error, it clears the price and loading and flags a partner price error only for
 * one specific API code. Other result types are ignored.
 */
package app.places.search

import app.providers2.SearchResultItem
import com.soldevex.data.model.Result
import com.soldevex.feature.searchparking.data.model.SearchQuery
import com.soldevex.feature.searchparking.data.model.endDateTime
import com.soldevex.feature.searchparking.data.model.startDateTime
import com.soldevex.networkutil.exceptions.ApiException
import payment.toLegacyPriceWithPennies

internal suspend fun SearchParkingViewModel.resolvePartnerPrices(
    searchResultItem: SearchResultItem,
    searchQuery: SearchQuery,
) {
    val listingAvailabilityResult =
        listingRepository.getListingAvailability(
            listingId = searchResultItem.parkingSearchResult.id,
            startDate = searchQuery.searchTimes.startDateTime,
            endDate = searchQuery.searchTimes.endDateTime
        )

    when (listingAvailabilityResult) {
        is Result.Success -> {
            val partnerPrice = listingAvailabilityResult.value.price
            // A null price leaves the item unchanged, including its loading flag.
            if (partnerPrice != null) {
                val priceWithPennies = partnerPrice.toLegacyPriceWithPennies()
                val updatedSearchResult = searchResultItem.copy(
                    parkingSearchResult = searchResultItem.parkingSearchResult.copy(
                        price = priceWithPennies
                    ),
                    isLoading = false
                )
                searchResultItemLiveData.setValue(updatedSearchResult)
                searchResultsLiveData.value?.updateResultsWithPartnerPrice(updatedSearchResult)
                val selectedResultId = selectedResultIdLiveData.value
                // The selected-result holder is replaced only when the ids match. A null selected
                // id never matches.
                if (selectedResultId != null && searchResultItem.parkingSearchResult.id == selectedResultId) {
                    onSearchParamsChanged.selectedSearchResult.value = updatedSearchResult
                }
            }
        }

        is Result.Error -> {
            // An error that is not an ApiException, or has no apiError, makes the code check below
            // false, so the flag is false.
            val apiException =
                listingAvailabilityResult.error as? ApiException
            // Error code 5001 marks a partner price that could not be resolved
            val isPartnerPriceError = apiException?.apiError?.code == 5001

            val updatedSearchResult = searchResultItem.copy(
                parkingSearchResult = searchResultItem.parkingSearchResult.copy(
                    isPartnerPriceError = isPartnerPriceError,
                    price = null
                ),
                isLoading = false
            )
            searchResultItemLiveData.setValue(updatedSearchResult)
            searchResultsLiveData.value?.updateResultsWithPartnerPrice(updatedSearchResult)
            val selectedResultId = selectedResultIdLiveData.value
            if (selectedResultId != null && searchResultItem.parkingSearchResult.id == selectedResultId) {
                onSearchParamsChanged.selectedSearchResult.value = updatedSearchResult
            }
        }

        else -> {}
    }
}
