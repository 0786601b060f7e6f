package weldelix

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.SessionManager
import app.analytics4.Ampli
import app.camera3.AnalyticsTracker
import app.camera3.FeatureFlagKey
import app.camera3.FeatureFlagSource
import app.driveup.listing.NearbyLocationsFetcher
import app.location.LocationProvider
import app.weldelix.WeldeLixRepository
import bookings.model.LightBooking
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import networkutil.callbacks.PreferenceStore
import payment.ListingPopUpData
import paymentrepo.DefaultVehiclesRepository

/**
 * Search screen of on-demand parking: offers the listings the user booked on demand before,
 * filtered by the typed text, and the user's own position. Picking a listing whose owner set a
 * location pop-up shows that pop-up first (as often as the listing allows); the pick is passed on
 * once the pop-up is confirmed.
 */
class WeldeLixViewModel(
    private val repository: WeldeLixRepository,
    private val accountRepository: DefaultVehiclesRepository,
    private val featureFlags: FeatureFlagSource,
    private val locationManager: LocationProvider,
    private val analytics: AnalyticsTracker,
    private val ampli: Ampli,
    private val session: SessionManager,
    private val preferences: PreferenceStore,
) : ViewModel() {

    sealed interface UiState {
        data object Loading : UiState

        data class HasResults(
            val query: String,
            val suggestions: List<LocationSuggestion>,
            val popUpData: ListingPopUpData?,
        ) : UiState
    }

    sealed interface Event {
        data class Error(val message: String) : Event

        /** Nearby parking around the given position is asked for. */
        data class ShowNearby(val suggestion: LocationSuggestion) : Event

        data class SuggestionSelected(val suggestion: LocationSuggestion, val isCurrentLocation: Boolean) : Event

        /** Whether reservable spaces were found around the user's position. */
        data class ShowNearbyReservableSpaces(val show: Boolean) : Event
    }

    private val mutableUiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val events: Flow<Event> = eventChannel.receiveAsFlow()

    /** The typed search text; every change filters the list again. */
    val query = MutableStateFlow("")
    private var recentBookings: List<LightBooking> = emptyList()

    /** The pick waiting for its listing pop-up to be confirmed. */
    private var pendingSelection: Event.SuggestionSelected? = null

    init {
        viewModelScope.launch { refresh() }
        viewModelScope.launch { query.collect { if (mutableUiState.value is UiState.HasResults) showResults() } }
    }

    /**
     * Loads the recently booked on-demand listings. Without [force] a list already shown is kept.
     */
    suspend fun refresh(force: Boolean = false) {
        if (!force && mutableUiState.value is UiState.HasResults) return
        try {
            recentBookings = repository.getRecentlyBookedOnDemandItems().first()
            showResults()
        } catch (e: Exception) {
            eventChannel.send(Event.Error(e.message.orEmpty()))
        }
    }

    fun onSearchTextChange(text: String) {
        query.value = text
    }

    /** Clears the typed text, so the whole list shows again. */
    suspend fun onDismiss() {
        onSearchTextChange("")
    }

    private fun showResults() {
        val text = query.value
        val matching = recentBookings.filter { it.listingDisplayIdSafe.contains(text, ignoreCase = true) }
        val popUp = (mutableUiState.value as? UiState.HasResults)?.popUpData
        mutableUiState.value = UiState.HasResults(text, matching.map { LocationSuggestion.RecentBooking(it) }, popUp)
    }

    /**
     * A recent booking whose listing has a pop-up to show (the listing_specific_popup flag on and
     * the listing's display limit not reached) shows it and waits; any other pick goes on at once.
     */
    suspend fun onSuggestionSelected(suggestion: LocationSuggestion, isCurrentLocation: Boolean) {
        val selection = Event.SuggestionSelected(suggestion, isCurrentLocation)
        if (suggestion is LocationSuggestion.RecentBooking) {
            val listing = repository.getOnDemandListing(suggestion.booking.listingId.toString())?.jpListing
            val popup = listing?.locationSpecificPopup
            if (listing != null && popup != null && ListingPopUpData.canShowListingPopUp(
                    listing,
                    preferences.countOf(listing.id),
                    featureFlags.get(FeatureFlagKey(false, "listing_specific_popup")),
                )
            ) {
                preferences.setAttempts(listing.id)
                pendingSelection = selection
                val state = mutableUiState.value as? UiState.HasResults ?: UiState.HasResults(query.value, emptyList(), null)
                mutableUiState.value = state.copy(popUpData = ListingPopUpData(listing, title = popup.title, text = popup.text))
                return
            }
        }
        eventChannel.send(selection)
    }

    /** The pop-up was confirmed: it closes and the pick that opened it goes on. */
    suspend fun onTextSpeechActionConfirmed(popupData: ListingPopUpData) {
        dismissPopUp()
        val selection = pendingSelection ?: return
        pendingSelection = null
        eventChannel.send(selection)
    }

    /** The pop-up was closed without confirming: the pick is dropped. */
    fun dismissTextSpeechActionDialog() {
        pendingSelection = null
        dismissPopUp()
    }

    fun dismissPopUp() {
        val state = mutableUiState.value as? UiState.HasResults ?: return
        mutableUiState.value = state.copy(popUpData = null)
    }

    /**
     * Location access is granted: asks for nearby parking around the last known position and
     * tells whether reservable spaces lie within the default nearby radius.
     */
    suspend fun onCurrentLocationRequested() {
        val latLng = locationManager.getLastKnownLatLng() ?: return
        eventChannel.send(Event.ShowNearby(LocationSuggestion.CurrentLocation(latLng)))
        try {
            val nearby = repository.getNearbyLocations(latLng, NearbyLocationsFetcher.DEFAULT_NEARBY_RADIUS_METERS)
            eventChannel.send(Event.ShowNearbyReservableSpaces(nearby.isNotEmpty()))
        } catch (e: Exception) {
            eventChannel.send(Event.Error(e.message.orEmpty()))
        }
    }

    /** The device's location settings dialog closed; only an accepted one goes on. */
    suspend fun onLocationSettingsResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) onCurrentLocationRequested()
    }
}
