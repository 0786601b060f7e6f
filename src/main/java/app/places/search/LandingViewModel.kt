/*
 * Keeps the landing screen's state as one LandingActionModel in a MediatorLiveData. A feature flag
 * and the background-location check seed it; drive-up results, the bookings page, the home state
 * holder's session flow, a banner flag and user updates then change it. Each update copies the
 * current value, which the apply block sets before any source is added. User actions (park again,
 * stop or refresh a session, resume checkout) become checkout navigator calls, repository calls or
 * BookingNavigationEvent requests. The navigator and user listener are registered in init and
 * removed in onCleared.
 */
package app.places.search

import com.soldevex.jp.R

import android.app.Application
import analytics.AnalyticsProvider
import analytics.checkout.CheckoutAnalytics
import app.analytics4.Ampli
import app.analytics4.PageEvents
import app.analytics4.ParkAndPayLocationSuggested
import app.booking.flow.BookingRepository
import app.booking.flow.StartStopSessionRepository
import app.camera3.AnalyticsTracker
import app.camera3.FeatureFlagKey
import app.camera3.FeatureFlagSource
import app.checkout.navigation.CheckoutCoordinator
import app.checkout5.PoaCheckoutFormModel
import app.checkout5.PreBookCheckoutFormModel
import driveup.DriveUpManager
import app.driveup.DriveUpSearchResult
import app.format.MessageFormatter
import app.listing.data.isStartStopListing
import app.location.LocationProvider
import app.payment.intent.UserManager
import app.providers2.LandingActionModel
import app.ui.dispatch.OpenBarrierViewModel
import app.ui4.refresh
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import bookings.model.BookingStatus
import bookings.model.BookingsMadePage
import checkout2.LandingBannerMessage
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import parking.search.model.ServiceAreaBounds
import calreno.AnalyticsScreen
import calreno.logDriveUpReferrer

@HiltViewModel
class LandingViewModel @Inject constructor(
    context: Application,
    val analytics: AnalyticsTracker,
    private val ampli: Ampli,
    private val userManager: UserManager,
    driveUpManager: DriveUpManager,
    private val bookingRepository: BookingRepository,
    private val locationManager: LocationProvider,
    private val featureFlagManager: FeatureFlagSource,
    private val json: Json,
    private val driveUpCheckoutNavigator: CheckoutCoordinator,
    private val startStopSessionRepository: StartStopSessionRepository,
    jpTextFactory: MessageFormatter
) : OpenBarrierViewModel(locationManager, jpTextFactory, context, bookingRepository), UserManager.UserUpdateListener {

    /**
     * Starts non-null so that every later state.value?.copy(...) has a value to copy instead of
     * being skipped.
     */
    internal val state: MediatorLiveData<LandingActionModel> = MediatorLiveData<LandingActionModel>().apply {
        value = LandingActionModel(
            hideSearchBar = featureFlagManager.getFlag(
                FeatureFlagKey(false, "should_hide_homepage_search_bar")
            ),
            shouldShowBackgroundPermissionView = locationManager.isBackgroundAllowed()
        )
    }

    private val driveUpResults = driveUpManager.results

    /**
     * Mirrors the repository's bookings page. Calling refresh() on it is how this class reloads
     * bookings, and state listens to it to pick the recent booking.
     */
    val bookings = MediatorLiveData<BookingsMadePage>().apply {
        addSource(bookingRepository.bookings) { page -> value = page }
    }

    /**
     * Holds the landing banner list, fed at the end of init from state's landingBanners.
     */
    val nearbySpaces = MediatorLiveData<List<LandingBannerMessage>>()

    /** The landing banners home shows, under the name its banner listener posts to. */
    val messageLiveData get() = nearbySpaces

    init {
        // Attached here and detached in onCleared, like the user listener on the next line. Both
        // registrations therefore last as long as the view model.
        driveUpCheckoutNavigator.attach(this)
        userManager.addUserUpdateListener(this)

        // An empty result list is stored as null, so state holds either a non-empty list or null.
        // The raw results, empty ones included, still go to the ActionHandler.
        state.addSource(driveUpResults) { results ->
            state.value = state.value?.copy(
                driveUpResults = results?.ifEmpty { null }
            )
            app.callbacks.ActionHandler(18, this@LandingViewModel).invoke(results)
        }

        // sortedBy is ascending, so recentBooking is the earliest startDate on the page: start
        // dates 10:00 and 08:00 give the 08:00 booking. A null page or an empty list gives null.
        state.addSource(bookings) { page ->
            val bookingsOrdered = page?.bookings?.sortedBy { it.startDate }
            state.value = state.value?.copy(
                recentBooking = bookingsOrdered?.firstOrNull()
            )
        }

        // Offer a review for a finished booking that still needs one
        bookingRepository.fetchDriverBookingRequiringReview { booking, _ ->
            if (booking != null) {
                // Sent only when the repository returns a booking; a null booking sends nothing.
                send(BookingNavigationEvent.ShowLeaveBookingReview(booking))
            }
        }

        // The booking card's booking: the home state holder's session or booking, active or upcoming by its status.
        home.viewmodel.HomeStateHolder(bookingRepository, startStopSessionRepository, locationManager, jpTextFactory,
            analytics, ampli, context, viewModelScope).activeBookings.onEach { current ->
            val upcoming = current.booking?.takeIf { it.status == BookingStatus.UPCOMING }
            // A booking with status UPCOMING goes to upcomingBooking and leaves activeBooking
            // null. Any other booking goes to activeBooking with upcomingBooking null. The flow
            // runs in viewModelScope, so it ends when the view model is cleared.
            state.value = state.value?.copy(activeStartStopSession = current.activeStartStopSession,
                activeBooking = current.booking?.takeIf { it != upcoming }, upcomingBooking = upcoming)
        }.launchIn(viewModelScope)

        // The flag value is read as a JSON array of banners. A non-string value, JSON that fails
        // to deserialize, or an empty array each set landingBanners to null.
        featureFlagManager.observeFlagValue(
            FeatureFlagKey<String?>(null, "landing_screen_banner_messages")
        ) { value ->
            state.value = state.value?.copy(
                landingBanners = when (value) {
                    is String -> try {
                        // ifEmpty turns "[]" into null, the same as a missing flag.
                        json.decodeFromString<List<LandingBannerMessage>>(value).ifEmpty { null }
                    } catch (e: SerializationException) {
                        null
                    }
                    else -> null
                }
            )
        }
        // distinctUntilChanged only passes on a banner list that differs from the previous one.
        // Updates to user, bookings or sessions then don't re-post equal banners.
        nearbySpaces.addSource(state.map { it.landingBanners }.distinctUntilChanged()) { nearbySpaces.value = it }
    }

    /**
     * Stops the session only when both a location source and an active session booking exist.
     * fetchBookings supplies the params that stopSession receives. In every other case nothing is
     * stopped and only the bookings are reloaded.
     */
    fun stopActiveSession(withImmediateStop: Boolean, locationSource: Int?) {
        val activeBooking = state.value?.activeStartStopSession?.booking
        if (locationSource != null && activeBooking != null) {
            bookingRepository.fetchBookings(locationSource, withImmediateStop) { params ->
                startStopSessionRepository.stopSession(activeBooking, params)
            }
            // The stop path returns without refreshing bookings here.
            return
        }
        bookings.refresh()
    }

    override fun onCleared() {
        super.onCleared()
        driveUpCheckoutNavigator.detach(this)
        userManager.removeUserUpdateListener(this)
    }

    /**
     * Logs the park-again analytics, then chooses a checkout by listing type. Start/stop listings
     * open through the navigator; other listings that accept drive-up launch a
     * PoaCheckoutFormModel checkout; all the rest send OpenReBookCheckoutForPreBook.
     * isStartStopListing is checked first, so a start/stop listing that also accepts drive-up goes
     * to openListing.
     */
    fun parkAgain(booking: Booking) {
        ampli.parkAgainClicked(PageEvents.PageName.HOME_PAGE)
        analytics.fetchConfig(
            R.string.event_HOME_PAGE_PARK_AGAIN,
            AnalyticsProvider.FIREBASE
        )
        analytics.fetchConfig(
            R.string.firebase_key_param_from_page_parked_again,
            AnalyticsProvider.FIREBASE
        )

        val listing = booking.listing
        val bookingPrice = booking.driverTotal
        // The booking's driverTotal is reported as the cart total.
        CheckoutAnalytics.trackAddToCart(
            analytics = analytics,
            listing = listing,
            formTotal = bookingPrice
        )
        if (booking.listing.isStartStopListing) {
            analytics.logDriveUpReferrer(AnalyticsScreen.PARK_AGAIN)
            driveUpCheckoutNavigator.openListing(booking.listing)
        } else {
            if (booking.listing.acceptsDriveup) {
                analytics.logDriveUpReferrer(AnalyticsScreen.PARK_AGAIN)
                val checkoutForm = PoaCheckoutFormModel(
                    listingId = booking.listing.id,
                    listingDisplayId = booking.listing.displayIdSafe,
                )
                driveUpCheckoutNavigator.checkoutLauncher.launch(checkoutForm, booking.listing, null)
            } else {
                // isMultipleSelection is true only when the listing's location lies inside
                // ServiceAreaBounds.
                val formModel = PreBookCheckoutFormModel(
                    listingId = booking.listing.id,
                    listingDisplayId = booking.listing.displayIdSafe,
                    isExtension = false,
                    isMultipleSelection = ServiceAreaBounds.isLocationInBounds(booking.listing.location)
                )
                send(BookingNavigationEvent.OpenReBookCheckoutForPreBook(formModel))
            }
        }
    }

    /**
     * Tracks one Ampli event per result, each carrying that result's id as listing_id. An empty
     * list tracks nothing.
     */
    fun sendLocationSuggestedEvents(driveUpSearchResults: List<DriveUpSearchResult>) {
        driveUpSearchResults.forEach {
            val id = it.resultId
            val event = ParkAndPayLocationSuggested()
            event.eventType = "park_and_pay_location_suggested"
            event.eventProperties = linkedMapOf<String, Any?>("listing_id" to id)
            ampli.track(event)
        }
    }

    override fun onUserUpdated(updatedUser: User?) {
        // The !! relies on the initializer's non-null value. The copy happens only when the user
        // changed, so an equal user posts nothing to observers.
        if (updatedUser != state.value!!.user) {
            state.value = state.value?.copy(
                user = updatedUser
            )
        }
    }

    // The home screen's landing actions (HomeFragment, its adapter and rows call these).

    /** A booking the landing sheet asks the home screen to open. */
    val openBookingEvent = androidx.lifecycle.MutableLiveData<Booking>()

    /** A drive-up result picked on the landing sheet: its checkout is opened. */
    val driveUpResultSelected = ResultSelection<DriveUpSearchResult> { driveUpCheckoutNavigator.searchDriveUp(it) }

    /** The session repository, for the home screen's stop action. */
    internal val startStopSessionManager: StartStopSessionRepository get() = startStopSessionRepository

    /**
     * Reloads the active start/stop session's booking [activeSessionId] (requested as from the
     * app when [requestAndroidSource]); the bookings, and with them the landing state, are then
     * refreshed. With no session id only the bookings are refreshed.
     */
    fun refreshActiveSession(requestAndroidSource: Boolean, activeSessionId: Int?) {
        if (activeSessionId == null) {
            bookings.refresh()
            return
        }
        // Bookings are refreshed in the callback whatever it reports, because both of its
        // arguments are ignored.
        startStopSessionRepository.loadBookingRemote(activeSessionId, { _, _ -> bookings.refresh() }, requestAndroidSource)
    }

    /** Opens the start/stop checkout of the session the landing state shows. */
    fun resumeStartStopCheckout() {
        // Does nothing when the state has no active start/stop session.
        state.value?.activeStartStopSession?.let { driveUpCheckoutNavigator.resumeStartStopCheckout(it) }
    }

    /** A one-shot selection: each emitted value goes straight to [onSelected]. */
    class ResultSelection<T>(private val onSelected: (T) -> Unit) {
        fun emit(value: T) = onSelected(value)
    }
}
