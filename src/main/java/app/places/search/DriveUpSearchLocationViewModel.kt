/*
 * Drives a numeric drive-up search screen: digits appended to queryText trigger a debounced search
 * through the drive-up manager, and its result is published in searchResults. The checkout
 * coordinator is bound to this view model on creation and detached when the view model is cleared,
 * and result selection is handed to it.
 */
package app.places.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics4.Ampli
import app.booking.flow.BookingRepository
import app.camera3.AnalyticsTracker
import app.camera3.FeatureFlagKey
import app.camera3.FeatureFlagManager
import app.checkout.navigation.CheckoutCoordinator
import app.driveup.DriveUpSearchResult
import app.viewstate.EventLiveData
import com.soldevex.data.model.Result
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import driveup.DriveUpManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.viewmodel.BaseViewModel

class DriveUpSearchLocationViewModel(
    private val analytics: AnalyticsTracker,
    private val ampli: Ampli,
    private val driveUpManager: DriveUpManager,
    internal val bookingRepository: BookingRepository,
    private val driveUpCheckoutNavigator: CheckoutCoordinator,
    firebaseRemoteConfigManager: FeatureFlagManager
) : BaseViewModel() {

    /**
     * Upper bound on query length, read from a feature flag; appendToQuery stops adding digits
     * once it is reached.
     */
    private val maxQueryLength =
        firebaseRemoteConfigManager.getFlag(FeatureFlagKey(7L, "drive_up_search_max_query_length"))
    internal val recentQueries = ArrayList<DriveUpSearchResult>()

    val queryText = MutableLiveData<String?>()
    val searchResults: MutableLiveData<Result<List<DriveUpSearchResult>>> =
        MutableLiveData(Result.Success(listOf()))
    val events: EventLiveData<DriveUpSearchEvent> = EventLiveData()
    private var searchJob: Job? = null

    init {
        driveUpCheckoutNavigator.bindViewModel(this)
        // Every change cancels the pending search first, so only the last query typed within a
        // second is searched; typing 1 then 2 quickly runs one search, for 12.
        queryText.observeForever { query ->
            searchJob?.cancel()
            if (query != null && query.isNotEmpty()) {
                searchJob = viewModelScope.launch {
                    // wait 1 sec before searching again: debounce behaviour
                    delay(1000)
                    val results = driveUpManager.searchDriveUps(query, true)
                    searchResults.value = results
                }
            } else {
                // An empty or null query clears the results at once instead of searching.
                searchResults.value = Result.Success(listOf())
            }
        }
    }

    fun appendToQuery(numericCharacter: Int) {
        // With a limit of 4, 123 becomes 1234, and a further digit leaves 1234 unchanged; a null
        // query starts from the digit alone. The Int's decimal text is appended, so 10 would add
        // two characters.
        queryText.value = queryText.value?.let { query ->
            if (query.length < maxQueryLength) {
                query + numericCharacter.toString()
            } else {
                query
            }
        } ?: numericCharacter.toString()
    }

    /** A result picked from the list: its listing is loaded and its drive-up checkout opened. */
    fun onResultSelected(result: DriveUpSearchResult) = driveUpCheckoutNavigator.searchDriveUp(result)

    override fun onCleared() {
        super.onCleared()
        // Undoes the bindViewModel call made in init.
        driveUpCheckoutNavigator.detach(this)
    }

    sealed class DriveUpSearchEvent {
        data class ShowBookingDetails(val booking: Booking) : DriveUpSearchEvent()
        data class ShowFleetBookingDetails(val booking: Booking) : DriveUpSearchEvent()
        data class SearchNearbyInactiveListing(val driveUpSearchResult: DriveUpSearchResult) :
            DriveUpSearchEvent()

        data class ShowDeactivatedListingDialog(val driveUpSearchResult: DriveUpSearchResult) :
            DriveUpSearchEvent()
    }
}
