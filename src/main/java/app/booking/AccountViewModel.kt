/*
 * Backs the main screen's account state and navigation drawer. It keeps the signed-in user, builds
 * the drawer's item list from that user, and holds protected destinations and actions until the
 * user signs in. Screen effects and navigation requests go out through RequestStateHolder's
 * request stream, while token sign-in and spoken prompts go through navigationEvent. Voice search
 * enters at handleVoiceRequest, which checks location and microphone state, asks for whatever is
 * missing, and otherwise resolves a location and opens a map search; the preferences observer and
 * onLocationPermissionResult replay the held request. Listeners and the observer registered in
 * init are released in onCleared, which also cancels the outstanding listing requests.
 */
package app.booking

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.reflect.TypeToken
import app.location.LocationProvider as LocationManager
import com.soldevex.domain.place.PlaceItem
import com.soldevex.data.task.JpRequest
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.jp.R
import analytics.AnalyticsProvider
import ci.CachedSessionTask
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import dg.ReferralConfig
import app.places.LocationType
import ek.ListingRequestCallback
import app.requests.Request as UiEvent
import app.listing.suspend.ListingRepository
import gg.AlertDialogFactory
import gg.PermissionAlertDialog
import ii.ActiveSessionCallback
import app.booking.flow.BookingRepository
import app.booking.flow.StartStopSessionRepository
import com.soldevex.common.ui.widget.navigation.NavigationItem
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import app.preferences.CarAndVoicePreferencesHolder as CarAndVoicePreferencesUtil
import app.booking.BookingLoadCallback
import app.booking.CurrentLocationCallback
import rg.VoiceEducationProceedAction
import app.account.ConsentWallModel
import app.viewstate.EventLiveData
import app.booking3.ConsentName
import app.preferences.PreferencesAndProfileState
import app.requests.Request
import app.requests.RequestStateHolder
import app.ui7.WebViewState
import sf.BackgroundExecutor
import ui.viewmodel.BaseViewModel
import app.checkout.navigation.CheckoutCoordinator
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import app.viewstate.Event as StateUpdate
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.feature.searchparking.data.model.SearchQuery
import paymentrepo.ConsentRepository
import promotions.PromotionRepository as PromotionsRepository
import app.checkout5.PreBookCheckoutFormModel as ReBookModel
import app.camera3.AnalyticsTracker
import app.camera3.FeatureFlagKey as FeatureFlag
import app.camera3.FeatureFlagSource as FeatureFlagManager
import app.analytics4.Ampli
import app.payment.intent.UserManager
import referral.ReferralRepository
import app.account.SessionManager

/**
 * startStopSessionRepository is a plain parameter, not a property, because it is used only in init
 * to build the active-session callback.
 */
class AccountViewModel(
    val application: Application,
    val analytics: AnalyticsTracker,
    val ampli: Ampli,
    val userManager: UserManager,
    val consentRepository: ConsentRepository,
    val listingRepository: ListingRepository,
    val featureFlagManager: FeatureFlagManager,
    val sessionManager: SessionManager,
    val bookingRepository: BookingRepository,
    startStopSessionRepository: StartStopSessionRepository,
    val checkoutCoordinator: CheckoutCoordinator,
    val referralRepository: ReferralRepository,
    val promotionsRepository: PromotionsRepository,
    val locationManager: LocationManager,
    val carAndVoicePreferencesUtil: CarAndVoicePreferencesUtil,
    val defaultSearchTimes: SearchTimes.HourlyDaily
) : BaseViewModel(), UserManager.UserUpdateListener, PhoneVerificationController.Listener {

    sealed class AccountEvent {
        data class Login(
            val oneTimeLoginToken: String
        ) : AccountEvent()

        data class FetchToken(
            val oneTimeLoginToken: String
        ) : AccountEvent()

        /**
         * handleVoiceRequest builds this from a requirement's explanation text, paired with a
         * RequirementExplainedAction for that requirement.
         */
        data class Speak(
            val textToSpeak: String,
            val action: () -> Unit
        ) : AccountEvent()
    }

    /** The account events MainActivity handles (sign-in with a one-time token, spoken prompts). */
    val navigationEvent = EventLiveData<AccountEvent>()

    /**
     * Alias for navigationEvent, so the spoken-requirement events from handleVoiceRequest reach
     * the same stream MainActivity observes.
     */
    private val stateUpdates get() = navigationEvent

    /**
     * One-off screen commands sent with dispatch. Of these, the code here sends only ShowLogin,
     * ShowLoginForNavigation, ShowNavigationItem and ShowVoiceEducation.
     */
    sealed class Effect : UiEvent() {
        data class ShowWebUrl(val resolvedUrl: String) : Effect()
        data class ShowReferral(val config: ReferralConfig) : Effect()
        data class ShowListingDetails(val jpListing: JpListing) : Effect()
        data class ShowBookingDetails(val booking: Booking) : Effect()
        data class ShowFleetBookingDetails(val booking: Booking) : Effect()
        data class ShowChangeBookingVehicle(val booking: Booking) : Effect()
        data class ShowCheckoutForListing(
            val jpListing: JpListing?,
            val searchTimes: SearchTimes?
        ) : Effect()

        data class ShowExtendBooking(val booking: Booking) : Effect()

        data class ShowCancelBooking(val booking: Booking) : Effect()

        data class ShowReBookCheckout(val model: ReBookModel) : Effect()

        data class ShowConsentWall(val model: ConsentWallModel) : Effect()

        data class ShowConsentWallForSpaceOwner(val model: ConsentWallModel) : Effect()

        /**
         * ShowLogin follows runWhenLoggedIn, which leaves the action in pendingAction.
         * ShowLoginForNavigation follows navigateTo, which leaves the item in
         * pendingNavigationItem.
         */
        object ShowLogin : Effect()
        object ShowLoginForNavigation : Effect()
        data class ShowNavigationItem(val navigationItem: NavigationItem) : Effect()
        object ShowPlaceholder : Effect()
        data class ShowVoiceEducation(val onProceed: () -> Unit) : Effect()
        data class ShowMissingRequirement(val requirement: PermissionType) : Effect()
    }

    /**
     * explanation is a string resource id, or null when the requirement has nothing to speak.
     * handleVoiceRequest only ever picks LOCATION, LOCATION_PERMISSION or MICROPHONE_PERMISSION,
     * and all three carry one.
     */
    enum class PermissionType(val explanation: Int?) {
        LOCATION_PERMISSION(R.string.voice_and_car_location_permission_message),
        VEHICLE(null),
        PAYMENT_METHOD(null),
        LOCATION(R.string.voice_and_car_location_disabled_message),
        MICROPHONE_PERMISSION(R.string.voice_and_car_microphone_permission_message),
        SESSION(null)
    }

    /**
     * The screen's navigation requests, sent through the request stream BaseActivity observes
     * (MainActivity hands them to NavigationCallbackHandler kind 3).
     */
    sealed class NavigationAction : Request() {
        class PermissionRequestAction(val permissionType: PermissionType) : NavigationAction()
        class BookingDetailsAction(val booking: Booking) : NavigationAction()
        class EvBookingDetailsAction(val booking: Booking) : NavigationAction()
        class ConsentAccepted(val consent: ConsentWallModel) : NavigationAction()
        class ConsentDeclined(val consent: ConsentWallModel) : NavigationAction()
        class ShowStandardConsentWall(val consentWall: ConsentWallModel) : NavigationAction()
        class OpenWebViewAction(val webViewState: WebViewState) : NavigationAction()
        class ShowConsentWall(val consentWall: ConsentWallModel) : NavigationAction()
    }

    /**
     * The main screen's own requests: nothing to do, or a prompt sheet whose action button runs
     * [ShowPromptSheet.onAction] (NavigationCallbackHandler kind 3 shows it).
     */
    sealed class Navigation : Request() {
        object None : Navigation()
        class ShowPromptSheet(val onAction: () -> Unit) : Navigation()
    }

    /**
     * Sends with this view model as the sender, the same way dispatch does, so navigation requests
     * and effects share one stream.
     */
    fun navigate(action: NavigationAction) = RequestStateHolder.RequestSender.send(this, action)

    // The screen effects ride the same request stream as the navigation requests.
    private fun dispatch(effect: Effect) = RequestStateHolder.RequestSender.send(this, effect)

    /** The pending-consent lookup the consent wall checks run (checkForPending*Consent). */
    class PendingConsentsUseCase(private val consentRepository: ConsentRepository) {
        suspend fun execute(consentTypes: List<ConsentName>) = consentRepository.getPendingConsents(consentTypes)
    }

    /**
     * Built once from the constructor's repository, so every pending-consent check goes through
     * the same instance.
     */
    val getPendingConsentsUseCase = PendingConsentsUseCase(consentRepository)

    // The name the referral extension (retrieveReferralUrlAndShow) reads the repository by.
    val referralRepo: ReferralRepository get() = referralRepository

    enum class VoiceMode {
        GOOGLE_ASSISTANT, MICROPHONE
    }

    /**
     * Set by the initial fetch in init and by onUserUpdated. Each set is followed by
     * refreshNavigationItems, because the drawer list is derived from this value.
     */
    val userLiveData: MutableLiveData<User> = MutableLiveData()
    val navigationItemsLiveData: MutableLiveData<List<NavigationItem>> = MutableLiveData()
    val issueAlertFlag: LiveData<String> = featureFlagManager.observe(FeatureFlag("", "issue_alert"))
    /**
     * Kept so it can be cancelled: handleListingUri cancels and replaces it before each slug
     * lookup, and onCleared cancels it. secondaryRequest is only cancelled, in onCleared.
     */
    var listingRequest: JpRequest<*>? = null
    var secondaryRequest: JpRequest<*>? = null
    /**
     * The action runWhenLoggedIn holds back while the login effect is shown.
     */
    var pendingAction: (() -> Unit)? = null
    /**
     * Null when no voice request is in progress. The microphone path and requestCurrentLocation
     * reset it to null, so the preferences observer stops replaying a request that has already
     * moved on.
     */
    var voiceMode: VoiceMode? = null
    /**
     * The last location-enabled value the preferences observer acted on. Only a change in that
     * value, while voiceMode is set, triggers a retry.
     */
    var voiceActive: Boolean = false
    /**
     * A voice request held for replay as (coordinates, place name). retryPendingLocation passes it
     * to handleVoiceRequest with handleLoginRedirect set to true.
     */
    var pendingLocation: Pair<LatLng?, String?>? = null
    var pendingNavigationItem: NavigationItem? = null

    /** Reports the signed-in user's phone verification (built from this view model's user manager). */
    val phoneVerificationController = PhoneVerificationController(userManager)

    /** The app's event bus, which this view model leaves when cleared. */
    private val eventBus get() = ti.EventBus.default

    /**
     * Assigned in init before observeForever and read in onCleared to remove it. An observeForever
     * observer is tied to no lifecycle, so only that explicit removal ends it.
     */
    private lateinit var preferencesObserver: Observer<PreferencesAndProfileState?>

    /**
     * Builds the drawer at once, before any user has loaded. With userLiveData still null the list
     * is ProfileItem(null), HomeItem, BadgeItem(0), AddListing, PromoItem, CarSetup if the flag is
     * on, ReferralItem and HelpItem.
     */
    init {
        checkoutCoordinator.bindViewModel(this)
        userManager.userUpdateListeners.add(this)
        refreshNavigationItems()
        analytics.trackWithParams(
            R.string.event_view_landing_non_ga,
            mapOf("full_screen_search" to "true"),
            AnalyticsProvider.APPSFLYER
        )
        // When the user arrives, the list is rebuilt so owner, season-ticket and auto-pay entries
        // appear as they apply.
        userManager.fetchUser(false) { user, _ ->
            userLiveData.value = user
            refreshNavigationItems()
        }
        // Resumes start/stop checkout only when a cached session is found; a null session does
        // nothing.
        val activeSessionCallback = ActiveSessionCallback(startStopSessionRepository) { session ->
            if (session != null) {
                checkoutCoordinator.resumeStartStopCheckout(session)
            }
        }
        // The cached-session lookup is handed to BackgroundExecutor rather than run inline in the
        // constructor.
        BackgroundExecutor.execute(
            CachedSessionTask(
                bookingRepository.bookingsCacheDataSource,
                activeSessionCallback
            )
        )
        // Loads preferences in a coroutine tied to this view model. The observer below reacts when
        // the loaded state lands.
        viewModelScope.launch {
            carAndVoicePreferencesUtil.loadPreferences()
        }
        // Runs on every preferences change but acts only during a voice request. For example, with
        // voiceActive false and voiceMode set, turning location on sets voiceActive to true and
        // replays pendingLocation.
        preferencesObserver = Observer { carAndVoicePreferences ->
            if (voiceMode != null && voiceActive != carAndVoicePreferences.locationEnabled) {
                voiceActive = carAndVoicePreferences.locationEnabled
                retryPendingLocation()
            }
        }
        carAndVoicePreferencesUtil.preferences.observeForever(preferencesObserver)
        phoneVerificationController.addListener(this)
    }

    // MainActivity's names for the voice request state: the same location and mode that
    // handleVoiceRequest and the preferences observer read.
    var voiceSearchLocation: Pair<LatLng?, String?>?
        get() = pendingLocation
        set(value) {
            pendingLocation = value
        }

    var voiceInputSource: VoiceMode?
        get() = voiceMode
        set(value) {
            voiceMode = value
        }

    /**
     * Alias for handleVoiceRequest.
     */
    fun searchLocation(lat: LatLng?, currentLocationName: String?, handleLoginRedirect: Boolean) =
        handleVoiceRequest(lat, currentLocationName, handleLoginRedirect)

    fun handleNavigationItem(navigationItem: NavigationItem) = navigateTo(navigationItem)

    // The name the main screen's request handler (NavigationCallbackHandler kind 3) tracks a shown item by.
    fun trackSelection(item: NavigationItem) = trackNavigation(item)

    /**
     * A location permission answer can unblock the voice request held in pendingLocation, so the
     * preferences are re-read and that request is tried again.
     */
    fun onLocationPermissionResult() {
        // The permission state is updated before the retry, so the replayed request is checked
        // against the new answer.
        carAndVoicePreferencesUtil.updateLocationPermission()
        retryPendingLocation()
    }

    /**
     * Shows loading before the fetch. Clearing it and handing the booking to onLoaded are left to
     * BookingLoadCallback, which receives this view model.
     */
    fun loadBooking(bookingId: Int, onLoaded: (Booking) -> Unit) {
        showLoading()
        bookingRepository.fetchBookings(bookingId, callback = BookingLoadCallback(this, onLoaded))
    }

    /**
     * Called through the listener registered in init. It mirrors init's fetch callback: store the
     * user, then rebuild the drawer.
     */
    override fun onUserUpdated(user: User?) {
        userLiveData.value = user
        refreshNavigationItems()
    }

    /**
     * A signed-out caller's action is stored, not run. Only the latest action is kept, because a
     * later call overwrites pendingAction.
     */
    fun runWhenLoggedIn(action: () -> Unit) {
        if (userManager.isLoggedIn()) {
            action()
        } else {
            pendingAction = action
            dispatch(Effect.ShowLogin)
        }
    }

    fun navigateTo(navigationItem: NavigationItem) {
        // Only the destinations listed here need sign-in. Others, such as ProfileItem, HelpItem
        // and ReferralItem, open for anyone.
        val requiresAuthentication = when (navigationItem) {
            is NavigationItem.HomeItem,
            is NavigationItem.ShowProfileItem,
            is NavigationItem.BookingItem,
            is NavigationItem.SeasonTickets,
            is NavigationItem.PromoItem,
            is NavigationItem.BadgeItem,
            is NavigationItem.AddListing,
            is NavigationItem.ListingItem,
            is NavigationItem.CarSetup,
            is NavigationItem.AutoPay,
            is NavigationItem.SettingsItem -> true
            else -> false
        }
        if (userManager.isLoggedIn() || !requiresAuthentication) {
            dispatch(Effect.ShowNavigationItem(navigationItem))
        } else {
            // ShowProfileItem is remembered as a ProfileItem with no search query; every other
            // item is remembered as passed.
            pendingNavigationItem = when (navigationItem) {
                is NavigationItem.ShowProfileItem -> NavigationItem.ProfileItem(null)
                else -> navigationItem
            }
            dispatch(Effect.ShowLoginForNavigation)
        }
    }

    /**
     * ProfileItem, HomeItem, ListingItem, AutoPay, SettingsItem and unlisted items log nothing.
     * Every other listed item logs exactly one Firebase event.
     */
    fun trackNavigation(shownNavigationItem: NavigationItem) {
        when (shownNavigationItem) {
            is NavigationItem.ProfileItem -> {
            }
            is NavigationItem.HomeItem -> {
            }
            is NavigationItem.BookingItem -> {
                analytics.track(R.string.event_nav_bookings_received, AnalyticsProvider.FIREBASE)
            }
            is NavigationItem.SeasonTickets -> {
                analytics.track(R.string.event_nav_season_tickets, AnalyticsProvider.FIREBASE)
            }
            is NavigationItem.PromoItem -> {
                analytics.track(R.string.event_nav_promotions, AnalyticsProvider.FIREBASE)
            }
            is NavigationItem.BadgeItem -> {
                analytics.track(R.string.event_nav_messaging, AnalyticsProvider.FIREBASE)
            }
            is NavigationItem.AddListing -> {
                analytics.track(R.string.event_nav_add_listing, AnalyticsProvider.FIREBASE)
            }
            is NavigationItem.ListingItem -> {
            }
            is NavigationItem.CarSetup -> {
                analytics.track(R.string.event_nav_car_setup, AnalyticsProvider.FIREBASE)
            }
            is NavigationItem.AutoPay -> {
            }
            is NavigationItem.HelpItem -> {
                analytics.track(R.string.event_nav_help, AnalyticsProvider.FIREBASE)
            }
            is NavigationItem.SettingsItem -> {
            }
            is NavigationItem.ShowProfileItem -> {
                analytics.track(R.string.event_nav_profile, AnalyticsProvider.FIREBASE)
            }
            else -> {
            }
        }
    }

    /**
     * Releases what init registered, namely the user listener and the preferences observer, and
     * cancels both requests. The request fields are nulled so the cancelled requests are not held.
     */
    override fun onCleared() {
        super.onCleared()
        userManager.userUpdateListeners.remove(this)
        carAndVoicePreferencesUtil.preferences.removeObserver(preferencesObserver)
        listingRequest?.cancel()
        listingRequest = null
        secondaryRequest?.cancel()
        secondaryRequest = null
        eventBus.unregister(this)
    }

    fun handleVoiceRequest(
        lat: LatLng?,
        currentLocationName: String?,
        handleLoginRedirect: Boolean
    ) {
        // Re-reads device state first, so the checks below see the current permissions rather than
        // the last loaded ones.
        carAndVoicePreferencesUtil.refresh()

        userManager.isLoggedIn()
        // The refresh above has just assigned state, and the !! relies on that value being
        // non-null.
        val currentPreferences = carAndVoicePreferencesUtil.preferences.value!!

        // The first failing check wins, and the two location checks apply only when no coordinates
        // were passed in. Example: location off and lat null gives LOCATION; with a lat given, the
        // same state skips to the microphone check.
        val requirementState: PermissionType? = when {
            !currentPreferences.locationEnabled && lat == null -> PermissionType.LOCATION
            !currentPreferences.locationPermissionGranted && lat == null -> PermissionType.LOCATION_PERMISSION
            !currentPreferences.microphonePermissionGranted -> PermissionType.MICROPHONE_PERMISSION
            else -> null
        }
        if (requirementState != null) {
            // In microphone mode a missing requirement gets a dialog: OK runs
            // MissingPermissionConfirmAction for that requirement, and cancel runs
            // MissingPermissionCancelAction.
            if (voiceMode == VoiceMode.MICROPHONE) {
                val dialogBuilder = PermissionAlertDialog.Builder()
                dialogBuilder.setTitle(R.string.voice_missing_permissions_dialog_title)
                dialogBuilder.message = application.getString(R.string.voice_missing_permission_dialog_message)
                dialogBuilder.positiveButtonText = R.string.ok
                dialogBuilder.positiveButtonAction = MissingPermissionConfirmAction(this, requirementState)
                dialogBuilder.setNegativeButton(R.string.cancel, MissingPermissionCancelAction(this))
                showDialog(dialogBuilder)
            } else if (requirementState.explanation != null) {
                val explanation = application.getString(requirementState.explanation)
                stateUpdates.value = StateUpdate(
                    AccountEvent.Speak(explanation, RequirementExplainedAction(this, requirementState))
                )
            } else {
                Effect.ShowMissingRequirement(requirementState)
            }
        } else {
            // With every requirement met, microphone mode clears voiceMode and shows voice
            // education, whose proceed action carries the coordinates and name. Any other set mode
            // resolves the location now, and a null mode does nothing.
            if (voiceMode == VoiceMode.MICROPHONE) {
                voiceMode = null
                dispatch(
                    Effect.ShowVoiceEducation(
                        onProceed = VoiceEducationProceedAction(this, lat, currentLocationName)
                    )
                )
            } else if (voiceMode != null) {
                requestCurrentLocation(currentLocationName, lat)
            }
        }
    }

    /**
     * Does nothing when no request is held. The held pair is not cleared here, so a later retry
     * replays it again.
     */
    fun retryPendingLocation() {
        pendingLocation?.let { (lat, currentLocationName) ->
            handleVoiceRequest(lat, currentLocationName, true)
        }
    }

    fun requestCurrentLocation(currentLocationName: String?, currentLocation: LatLng?) {
        // Cleared first, so the preferences observer no longer replays a request that is already
        // resolving.
        voiceMode = null
        BottomSheetDialogFragment().view
        // Coordinates passed in skip the location lookup entirely.
        if (currentLocation != null) {
            navigateToLocation(currentLocationName, currentLocation)
        } else {
            // Asks for high-accuracy fixes, waiting for an accurate one, at a 10 000 ms (10 s)
            // interval. CurrentLocationCallback receives this view model and the place name to
            // carry on.
            val locationRequest = LocationRequest().apply {
                isWaitForAccurateLocation = true
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                setInterval(10_000L)
            }
            locationManager.requestUpdates(
                locationRequest,
                CurrentLocationCallback(this, currentLocationName)
            )
        }
    }

    /**
     * A null name falls back to the localized "current location" string. The search starts now and
     * is marked as chosen by the user.
     */
    fun navigateToLocation(currentLocationName: String?, lat: LatLng?) {
        val placeItem = PlaceItem(
            LocationType.MAP_LOCATION,
            currentLocationName ?: application.getString(R.string.search_location_current_location),
            latLng = lat
        )
        val searchQuery = SearchQuery(placeItem, DateTime(), null, isChoosenByUser = true)
        // ProfileItem is not on navigateTo's sign-in list, so the search opens whether or not the
        // user is signed in.
        navigateTo(NavigationItem.ProfileItem(searchQuery))
    }

    /**
     * Item order is fixed here. Example: a space owner with 3 unread messages gets
     * ProfileItem(null), HomeItem, BookingItem, BadgeItem(3), ListingItem, PromoItem, and so on.
     */
    fun refreshNavigationItems() {
        val items = ArrayList<NavigationItem>()
        items.add(NavigationItem.ProfileItem(null))
        items.add(NavigationItem.HomeItem)
        if (userLiveData.value?.isSpaceOwner == true) {
            items.add(NavigationItem.BookingItem)
        }
        // A missing user or null count shows as 0 unread.
        items.add(NavigationItem.BadgeItem(userLiveData.value?.unreadMessages ?: 0))
        if (userLiveData.value?.isSpaceOwner == true) {
            items.add(NavigationItem.ListingItem)
        } else {
            items.add(NavigationItem.AddListing)
        }
        items.add(NavigationItem.PromoItem)
        // Car setup appears only while this feature flag reads true.
        if (featureFlagManager.get(FeatureFlag(false, "enable_quavemex_setup"))) {
            items.add(NavigationItem.CarSetup)
        }
        if (userLiveData.value?.hasSeasonTicket == true) {
            items.add(NavigationItem.SeasonTickets)
        }
        // Refer a friend, in the place the home drawer's item list gives it (after season tickets).
        items.add(NavigationItem.ReferralItem)
        val vehicles = userLiveData.value?.vehicles
        // Auto pay appears when at least one vehicle has it on. A null or empty vehicle list adds
        // nothing.
        if (vehicles != null && vehicles.any { it.autoPay }) {
            items.add(NavigationItem.AutoPay)
        }
        items.add(NavigationItem.HelpItem)
        navigationItemsLiveData.value = items
    }

    fun handleListingUri(uri: Uri) {
        val pathPieces = uri.pathSegments
        // Needs at least five path segments and reads segments 0, 2 and 4. For example /a/b/c/d/e
        // gives a, c and e. Shorter paths are ignored without showing loading.
        if (pathPieces.size > 4) {
            val encodedCountry = pathPieces[0]
            val encodedCity = pathPieces[2]
            val encodedAddressLine = pathPieces[4]
            showLoading()
            // Cancels the previous lookup, so only the newest slug's result is handled.
            listingRequest?.cancel()
            val listingCallback = ListingViaSlugCallback(this)
            val remoteDataSource = listingRepository.remoteDataSource
            val requestBuilder = remoteDataSource.requestFactory.newBuilder("task_listing_via_slug")
            // The anonymous TypeToken subclass captures JpListing as the response type for the
            // parser.
            val responseType = object : TypeToken<JpListing>() {}.type
            val request = JpRequest(
                requestBuilder.tag,
                requestBuilder.responseParser,
                responseType,
                requestBuilder.errorFactory,
                requestBuilder.api.getListingViaSlug(encodedCountry, encodedCity, encodedAddressLine)
            )
            val requestExecutor = remoteDataSource.requestExecutor
            // The callback is registered on the executor before the request runs, so the result
            // has a handler from the start.
            requestExecutor.addCallback(remoteDataSource, ListingRequestCallback(listingCallback, remoteDataSource))
            requestExecutor.execute(remoteDataSource, request)
            // Stored so the next slug lookup or onCleared can cancel it.
            listingRequest = request
        }
    }

    /**
     * The dialog has no positive action, so dismiss only closes it.
     */
    override fun onPhoneVerified() {
        val dialogBuilder = AlertDialogFactory.AlertDialogBuilder()
        dialogBuilder.setTitle(R.string.message_phone_verified_title)
        dialogBuilder.setMessage(R.string.message_phone_verified_message)
        dialogBuilder.positiveButtonText = R.string.dismiss
        dialogBuilder.positiveButtonAction = null
        showAlertDialog(dialogBuilder)
    }

    /** Runs a drawer action at once for a signed-in user, otherwise after sign-in (runWhenLoggedIn). */
    val actionGate = ActionGate(this)

    class ActionGate(private val viewModel: AccountViewModel) {
        fun proceed(skipLogin: Boolean, action: () -> Unit) {
            // When skipLogin is true the action runs at once, even for a signed-out user.
            if (skipLogin) action() else viewModel.runWhenLoggedIn(action)
        }
    }
}

// The resource-keyed event log of AnalyticsTracker under the names this view model calls it by.
private fun AnalyticsTracker.track(eventName: Int, provider: AnalyticsProvider) =
    logTimedEvent(eventName, stamp = provider)

/**
 * The same logging call as track, with the params map passed through; init uses it for the landing
 * event.
 */
private fun AnalyticsTracker.trackWithParams(eventName: Int, params: Map<String, Any?>, provider: AnalyticsProvider) =
    logTimedEvent(eventName, params, provider)

// Signed in means the session holds an authenticated token.
private fun UserManager.isLoggedIn(): Boolean = session.isAuthenticated()

// The flag stream of FeatureFlagSource under the name this view model reads it by.
private fun <T> FeatureFlagManager.observe(flag: FeatureFlag<T>) = observeFlag(flag)

// The car and voice preferences under the names this view model reads them by: the holder's
// state, loaded with fetchPreferences and re-read from the device with createState.
private val CarAndVoicePreferencesUtil.preferences get() = state

/**
 * A suspend function, so init runs it inside its viewModelScope coroutine.
 */
private suspend fun CarAndVoicePreferencesUtil.loadPreferences() = fetchPreferences()

/**
 * Replaces the whole state with a fresh device read. Setting the value notifies observers,
 * including init's preferencesObserver.
 */
private fun CarAndVoicePreferencesUtil.refresh() {
    state.value = createState()
}

/**
 * A null state reads as off. The same holds for the two permission properties below, so a missing
 * state fails every check in handleVoiceRequest just as a denial would.
 */
private val PreferencesAndProfileState?.locationEnabled: Boolean get() = this?.hasTurnedOnLocation == true

private val PreferencesAndProfileState?.locationPermissionGranted: Boolean
    get() = this?.hasGrantedLocationPermission == true

private val PreferencesAndProfileState?.microphonePermissionGranted: Boolean
    get() = this?.hasGrantedMicrophonePermission == true

// The main screen's dialogs go out through the base view model's dialog stream.
private fun AccountViewModel.showDialog(builder: PermissionAlertDialog.Builder) = showBuilder(builder.toInfoDialog())

/**
 * Both dialog kinds are converted with toInfoDialog and sent through the base view model's
 * showBuilder.
 */
private fun AccountViewModel.showAlertDialog(builder: AlertDialogFactory.AlertDialogBuilder) = showBuilder(builder.toInfoDialog())
