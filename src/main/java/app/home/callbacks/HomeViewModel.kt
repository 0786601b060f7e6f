package app.home.callbacks

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics4.Ampli
import app.analytics4.HomePageEvents
import app.booking.flow.BookingRepository
import app.camera3.AnalyticsTracker
import app.camera3.FeatureFlagKey
import app.camera3.FeatureFlagSource
import app.checkout.navigation.CheckoutCoordinator
import driveup.DriveUpManager
import app.driveup.DriveUpSearchResult
import app.location.LocationProvider
import app.places.search.LandingViewModel
import app.providers2.LandingActionModel
import app.requests.Request
import com.google.android.gms.maps.model.LatLng
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.networkutil.ApiResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import networkutil.callbacks.PreferenceStore
import searchparking.repository.SearchParkingRepository
import ui.viewmodel.BaseViewModel
import android.location.Location
import app.click.SearchRequestResult
import app.providers2.BookingState
import app.ui4.refresh
import bookings.session.ActiveStartStopSession
import app.providers2.DropPinStateModel
import app.requests.RequestStateHolder
import com.soldevex.domain.place.PlaceItem
import app.places.LocationType
import flash.FlashMessage
import homenav.HomeNavigationEvent
import app.searchparking.remote.NearbySpacesCountCoroutine
import app.searchparking.remote.SearchParkingRemoteDataSource
import com.soldevex.networkutil.RemoteRequestHandler

class HomeViewModel(
    featureFlagManager: FeatureFlagSource,
    private val locationManager: LocationProvider,
    private val landingActionsViewModelImp: LandingViewModel,
    private val driveUpCheckoutNavigator: CheckoutCoordinator,
    internal val bookingRepository: BookingRepository,
    private val searchParkingRepository: SearchParkingRepository,
    private val preferenceStorage: PreferenceStore,
    private val analytics: AnalyticsTracker,
    private val driveUpManager: DriveUpManager,
    private val ampli: Ampli

): BaseViewModel() {

    val homepageGreyMapEnabled = featureFlagManager.observeFlag(
        FeatureFlagKey(true, "homepage_grey_map")
    )

    internal val nearbySpacesCount: MutableLiveData<Int?> = MutableLiveData()

    private val shouldHideSearchBar: MutableLiveData<Boolean?> = MutableLiveData()

    abstract class Event: Request(){

        internal data class ShowBookingDetails(
            val booking: Booking,
            val isFromCheckout: Boolean = true,
            val isVoice: Boolean
        ): Event()
        internal data class ShowEvBookingDetails(val booking: Booking): Event()
        internal data class ShowFleetBookingDetails(val booking: Booking, val isFromCheckout: Boolean = true): Event()
    }

    private var nearbySpacesJob : Job? = null

    private val mutableEvent = MutableLiveData<DriveUpSearchResult?>()
    val event = mutableEvent

    val uiState: MediatorLiveData<Pair<Boolean, LandingActionModel?>> = MediatorLiveData()

    private val driveUpObserver = DriveUpResultObserver(this)

    init {
        // Initialize uiState immediately
        uiState.value = Pair(
            false, LandingActionModel(
                hasInitial = featureFlagManager.getFlag(FeatureFlagKey(false, "should_hide_homepage_search_bar")),
                allowBackgroundLocation = locationManager.isBackgroundAllowed()
            )
        )

        uiState.addSource(landingActionsViewModelImp.state){
            // The emitted state is ignored; hasInitial is carried over and only
            // background-location permission is read again.
            LandingActionModel(
                hasInitial = uiState.value?.second?.hasInitial ?: false,
                allowBackgroundLocation = locationManager.isBackgroundAllowed()
            ).also { model->
                uiState.value = Pair(
                    uiState.value?.first ?: false,
                    model
                )
            }
        }

        uiState.addSource(homepageGreyMapEnabled) {
            // Only the grey-map flag changes here; the landing model is kept as it was.
            uiState.value = Pair(
                it,
                uiState.value?.second
            )
        }
        driveUpCheckoutNavigator.bind(viewModel = this)
        ampli.track(HomePageEvents(2))
        // observeForever is not tied to a lifecycle, so onCleared must remove this observer or the
        // manager keeps this view model alive.
        driveUpManager.results.observeForever(driveUpObserver)
    }

    fun findNearbySpacesCount(latLng: LatLng?) {
        // Cancelling the earlier request keeps a slower, older response from overwriting the count
        // for a newer location.
        nearbySpacesJob?.cancel()
        nearbySpacesJob = null

        // A null location only cancels any pending request and leaves the last count in place.
        if(latLng == null) return

        nearbySpacesJob = viewModelScope.launch {
            val remoteSource = searchParkingRepository.remoteSource
            when (val result = remoteSource.requestExecutor.execute("nearbySpacesCount") {
                remoteSource.getNearbySpacesCount(latLng)
            }) {
                is ApiResult.ErrorResult -> Unit
                is ApiResult.SuccessResult -> nearbySpacesCount.value =
                    result.value.totalCount
            }
        }
    }

    // The home screen's (HomeFragment's) streams and actions.

    /** The landing actions' own view model: the sheet's state and its navigation. */
    val landingActionsViewModel: LandingViewModel get() = landingActionsViewModelImp

    /** The drop pin's animation state. */
    val dropPinState = MutableLiveData<DropPinStateModel>()

    /** Banner messages for the home screen. */
    val flashMessages = MutableLiveData<FlashMessage>()

    /** The landing sheet's rows: the one row the landing state selects. */
    val landingActions = LandingActionsLiveData(landingActionsViewModelImp)

    /** A start/stop session the home screen is asked to stop. */
    val stopSessionEvent = MutableLiveData<ActiveStartStopSession>()

    /** Sends one of the home screen's navigation requests to the screen's handlers. */
    fun sendNavigationEvent(event: HomeNavigationEvent) = RequestStateHolder.RequestSender.send(this, event)

    /** A booking fetched after a checkout opens its details (marked as coming from the checkout). */
    fun onBookingFetched(booking: Booking?, isVoice: Boolean) {
        if (booking != null) {
            RequestStateHolder.RequestSender.send(this, Event.ShowBookingDetails(booking, isVoice = isVoice))
        }
    }

    /**
     * A place picked in the drive-up search opens the checkout of its drive-up result, or, for a
     * drive-up place that carries only its place id (the listing id), of that listing.
     */
    fun onDriveUpSearchResult(placeItem: PlaceItem) {
        placeItem.driveUpSearchResult?.let { driveUpCheckoutNavigator.searchDriveUp(it) }
            ?: placeItem.placeId?.takeIf { placeItem.type == LocationType.DRIVE_UP }?.let {
                driveUpCheckoutNavigator.showLoading()
                driveUpManager.loadListing(it, driveUpCheckoutNavigator::doOnRequestResult)
            }
    }

    /** A place picked in the place search: a drive-up place opens its checkout, as in the drive-up search. */
    fun onSearchPlaceSelected(result: SearchRequestResult) = onDriveUpSearchResult(result.placeItem)

    /** The user's latest location, as the location updates report it. */
    val userLocation = MutableLiveData<Location?>()

    fun onLocationUpdated(location: Location?) {
        userLocation.value = location
    }

    /** A cleared drop-pin location (the camera is moving) or the pin's new target, for the nearby count. */
    fun onDropPinLocationChanged(target: LatLng?) = findNearbySpacesCount(target)

    /** Stops start/stop sessions (the landing view model's session repository). */
    val startStopSessionManager get() = landingActionsViewModelImp.startStopSessionManager

    /** The drive-up search was left with no place picked: no drive-up result is pending any more. */
    fun onDriveUpSearchCanceled() {
        mutableEvent.value = null
    }

    /** The search at the user's current location: the nearby spaces are counted around it. */
    fun onCurrentLocationSearchClicked() {
        val location = userLocation.value ?: locationManager.getLastLocation()
        findNearbySpacesCount(location?.let { LatLng(it.latitude, it.longitude) })
    }

    override fun onCleared() {
        super.onCleared()
        driveUpManager.results.removeObserver(driveUpObserver)
    }
}

// The names this view model calls its collaborators by.
private fun CheckoutCoordinator.bind(viewModel: BaseViewModel) = bindViewModel(viewModel)

private val SearchParkingRepository.remoteSource get() = remoteDataSource

private val SearchParkingRemoteDataSource.requestExecutor get() = remoteRequestHandler

private suspend fun <T> RemoteRequestHandler.execute(key: String, function: suspend () -> T): ApiResult<T> =
    doJpApiCall(key, function)

private suspend fun SearchParkingRemoteDataSource.getNearbySpacesCount(latLng: LatLng) =
    NearbySpacesCountCoroutine(this, latLng)()

/** Fetches one booking by id for the home screen; [onFetched] gets it, or null when it could not be loaded. */
fun BookingRepository.fetchBooking(bookingId: Int, onFetched: (Booking?) -> Unit) =
    fetchBookings(bookingId) { booking, _ -> onFetched(booking) }

/**
 * The landing sheet's rows, rebuilt from the landing view model's state: the row its
 * landingActionsState selects. loadActions rebuilds them from the current state.
 */
class LandingActionsLiveData(private val landing: LandingViewModel) : MediatorLiveData<List<BookingState>>() {
    init {
        addSource(landing.state) { model -> value = listOf(model.landingActionsState) }
    }

    /**
     * Rebuilds the rows (after a screen that may have changed bookings or listings returned).
     * [forceRefresh] and [selectedAction] come from that screen's result; the rows follow the
     * landing state alone.
     */
    @Suppress("UNUSED_PARAMETER")
    fun loadActions(forceRefresh: Boolean, selectedAction: Int?) {
        landing.state.refresh()
    }
}
