/*
 * Runs the home screen: it keeps one immutable UiState in a MutableStateFlow, which is exposed
 * read-only as uiState, and it queues one-shot HomeEvents in a buffered channel that the screen
 * consumes. Construction calls setupHome, which loads the user's initials, explore cards, recent
 * bookings, the active-booking stream and the continue-search card. It then starts observing
 * drive-up results and search history, and sends attribution deeplinks through handleDeeplink.
 * handleDeeplink shows the loader, resolves the URI to a ViewEvent, and handleDeeplinkResult maps
 * that ViewEvent to a HomeEvent, in some cases after fetching a listing or a referral URL. Click
 * handlers turn UI actions into events or state copies. The drive-up observer that init registers
 * is removed in onCleared.
 */
package home.viewmodel

import android.app.Application
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.analytics4.Ampli
import app.analytics4.HomePageEvents
import app.analytics4.HighlightModuleEvents
import app.analytics4.ManageVrmEvents
import app.analytics4.BloomreachClickEvents
import app.analytics4.BloomreachViewEvents
import app.analytics4.HomepageHighlightEvents
import analytics.AttributionTracker
import app.booking.flow.StartStopSessionRepository
import app.booking.flow.BookingRepository
import app.camera3.AnalyticsTracker
import app.camera3.FeatureFlagKey
import app.camera3.FeatureFlagSource
import app.click.SearchRequestResult
import app.dialog5.AlertDialogV2
import app.dialog5.InfoDialog
import app.dialog5.SheetDialog
import app.format.MessageFormatter
import app.home.model.ExploreCategory
import app.home.model.NavigationItem
import app.home.model.RecentBooking
import app.home.model.SearchHistoryUiModel
import app.listing.data.countryCodeOrDefault
import app.listing.data.createDriveUpItem
import app.listing.data.simpleAddressFormatted
import app.listing.model.ListingType
import app.listing.model.isDriveUp
import app.listing.suspend.ListingRepository
import app.location.LocationProvider
import app.payment.intent.UserManager
import app.providers2.SearchMetaData
import app.util3.DispatcherProvider
import app.ui.events2.DeeplinkResolver
import app.ui.events2.ViewEvent
import app.ui7.WebViewState
import checkout.model.DriveUpCheckoutData
import app.checkout5.PreBookCheckoutFormModel
import com.soldevex.data.model.Result
import com.soldevex.data.model.getValue
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.feature.searchparking.data.model.getStartDateTime
import com.soldevex.feature.searchparking.data.model.toCheckoutEnd
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.networkutil.ApiResult
import driveup.DriveUpManager
import app.driveup.DriveUpSearchResult
import kotlinx.coroutines.channels.Channel
import android.app.Activity
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.driveup.mapping.createDriveUpItem
import app.driveup2.DriveUpCardData
import com.soldevex.common.ui.activity.ProfileWebviewActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import networkutil.callbacks.PreferenceStore
import payment.ListingPopUpData
import payment.SupportDisplayMode
import referral.ReferralRepository
import searchhistory.SearchHistoryRepository
import bookings.session.ActiveStartStopSession
import bookings.model.BookingStatus

/**
 * ViewModel for the home screen.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val bookingsRepository: BookingRepository,
    internal val locationManager: LocationProvider,
    private val userManager: UserManager,
    internal val featureFlagManager: FeatureFlagSource,
    internal val deeplinkResolver: DeeplinkResolver,
    internal val listingRepository: ListingRepository,
    val referralRepository: ReferralRepository,
    defaultSearchTimes: SearchTimes.HourlyDaily,
    internal val analytics: AnalyticsTracker,
    internal val ampli: Ampli,
    internal val preferenceStorage: PreferenceStore,
    private val driveUpManager: DriveUpManager,
    dispatcherProvider: DispatcherProvider,
    internal val searchHistoryManager: SearchHistoryRepository,
    internal val application: Application,
    appsFlyer: AttributionTracker,
    startStopSessionRepository: StartStopSessionRepository,
    jpTextFactory: MessageFormatter,
) : ViewModel() {
    /**
     * One-shot commands for the screen. Each event is received once from uiEvents, unlike UiState,
     * which is replayed to every new collector.
     */
    sealed class HomeEvent {
        data class ShowDialog(
            val materialDialogBuilder: InfoDialog.Builder? = null,
            val defaultBuilder: AlertDialogV2.Builder? = null,
        ) : HomeEvent()

        data class ShowChooseItemDialog(val builder: SheetDialog.Builder) : HomeEvent()
        data object ShowDriveUpSearch : HomeEvent()
        data object ShowAirportSearch : HomeEvent()
        data object ShowEventsSearch : HomeEvent()
        data object ShowMonthlySearch : HomeEvent()
        data class ToggleLoader(val show: Boolean) : HomeEvent()
        /**
         * isPoa comes from two places. showDriveUpCheckout sets it only for DRIVEUP_ONSTREET
         * listings, and onDriveUpItemSelected sets it from the fetched listing type's isDriveUp.
         */
        data class ShowCheckoutForDriveUp(
            val checkoutData: DriveUpCheckoutData,
            val placeItem: PlaceItem,
            val isPoa: Boolean,
        ) : HomeEvent()

        /**
         * A null searchMetaData opens the reservation search without prefilled data. Most callers
         * here pass null, and only ViewEvent.Search forwards metadata.
         */
        data class ShowReservationSearch(val searchMetaData: SearchMetaData?) : HomeEvent()


        data class ShowCheckoutForReservation(val formModel: PreBookCheckoutFormModel, val isRebook: Boolean) : HomeEvent()
        data class NavigateTo(val navigationItem: NavigationItem) : HomeEvent()
        /**
         * The session is null when the booking comes from a deeplink or from onBookingSelected.
         * manageBooking passes whatever session the caller has.
         */
        data class ManageBooking(val booking: Booking, val activeStartStopSession: ActiveStartStopSession?) : HomeEvent()
        data class ShowError(val error: Throwable) : HomeEvent()
        data class ShowChangeBookingVehicle(val booking: Booking) : HomeEvent()
        data class ShowCancelBooking(val booking: Booking) : HomeEvent()
        data class ShowExtendBooking(val booking: Booking) : HomeEvent()
        data class RequestTurnOnLocation(val booking: Booking) : HomeEvent()
        data class ShowAccessInstructions(val booking: Booking) : HomeEvent()
        data class ShowDirections(val booking: Booking) : HomeEvent()
        data class ShowListingDetails(val listing: JpListing) : HomeEvent()
        data class ShowCheckout(val driveUpCheckoutData: DriveUpCheckoutData) : HomeEvent()
        data class ShowMapSearch(val placeItem: PlaceItem, val searchTimes: SearchTimes) : HomeEvent()
        data object ShowUserProfile : HomeEvent()
        data class RebookListing(val listingId: Int) : HomeEvent()
        data object ShowSocialLogin : HomeEvent()

        data class ShowHelp(val csDisplay: SupportDisplayMode? = null) : HomeEvent()
        data object ShowPrivacyPolicy : HomeEvent()
        data class IvrToAppConversion(val oneTimeLoginToken: String) : HomeEvent()
        data class ShowWebView(val url: String) : HomeEvent()
        data class ShowReferAFriend(val webviewConfig: WebViewState) : HomeEvent()
        /**
         * The screen runs the action after the confirmation. The action itself only queues
         * ShowReservationSearch again, through trySend, because the lambda is not a coroutine.
         */
        data class ShowAutoPromoAppliedConfirmation(
            val action: () -> Unit,
        ) : HomeEvent()

        data class ResetPassword(val oneTimeLoginToken: String?) : HomeEvent()
    }
    /**
     * Immutable snapshot of the whole screen. It changes only when uiStateFlow.update swaps in a
     * copy, so any sub-state left out of a copy keeps its previous value.
     */
    data class UiState(
        val hasLocationPermissions: Boolean = false,
        val homeScreenState: HomeScreenState = HomeScreenState(),
        val recentBookingsState: RecentBookingsState = RecentBookingsState(),
        val searchHistoryState: SearchHistoryState = SearchHistoryState(),
        val discoveryState: DiscoveryState = DiscoveryState(),
        val navigationMenuState: NavigationMenuState = NavigationMenuState(),
        val currentBookingState: CurrentBookingState = CurrentBookingState(),
        val iterableEnabled: Boolean = false,
    ) {
        data class HomeScreenState(
            val userInitials: String = "",
            val isLoading: Boolean = false,
            val listingPopUpData: ListingPopUpData? = null,
        )

        data class RecentBookingsState(
            val isLoading: Boolean = false,
            val bookings: List<RecentBooking> = emptyList(),
        )

        data class SearchHistoryState(
            val history: List<SearchHistoryUiModel> = emptyList(),
        )

        data class DiscoveryState(
            val discoveries: List<ExploreCategory> = emptyList(),
        )

        data class NavigationMenuState(
            val items: List<NavigationItem> = emptyList(),
        )

        /**
         * Raw inputs for the current-booking card. toActiveState picks which card variant they
         * produce.
         */
        data class CurrentBookingState(
            val activeStartStopSession: ActiveStartStopSession? = null,
            val booking: Booking? = null,
        ) {
            /**
             * Each variant exposes its booking through the shared abstract property, so callers
             * can read the booking without matching on the variant. StartStopBooking takes its
             * booking from the session.
             */
            sealed class CurrentBookingItem {
                abstract val booking: Booking

                data class StartStopBooking(val startStopSession: ActiveStartStopSession) : CurrentBookingItem() {
                    override val booking: Booking
                        get() = startStopSession.booking
                }

                data class ActivePreBooking(val prebookBooking: Booking) : CurrentBookingItem() {
                    override val booking: Booking
                        get() = prebookBooking
                }

                data class DriveUpBooking(val driveUpBooking: Booking) : CurrentBookingItem() {
                    override val booking: Booking
                        get() = driveUpBooking
                }

                data class UpcomingBooking(val upcomingBooking: Booking) : CurrentBookingItem() {
                    override val booking: Booking
                        get() = upcomingBooking
                }
            }

            /**
             * Priority is start/stop session, then the booking. An upcoming booking becomes
             * UpcomingBooking; an active one DriveUpBooking or ActivePreBooking by its driveUp flag.
             * Returns null when both are null.
             */
            fun toActiveState(): CurrentBookingItem? = when {
                activeStartStopSession != null -> CurrentBookingItem.StartStopBooking(activeStartStopSession)
                booking != null -> when {
                    // UPCOMING is checked before the driveUp flag. For example, an upcoming
                    // booking with driveUp = true becomes UpcomingBooking, not DriveUpBooking.
                    booking.status == BookingStatus.UPCOMING -> CurrentBookingItem.UpcomingBooking(booking)
                    booking.driveUp -> CurrentBookingItem.DriveUpBooking(booking)
                    else -> CurrentBookingItem.ActivePreBooking(booking)
                }
                else -> null
            }
        }
    }

    /**
     * Makes sure fetchRecentBookings is requested at most once per view model, even if setupHome
     * runs again.
     */
    private var isHomeDiscoveryLoaded = false
    /**
     * Plain public flags that the screen can set and read. This class does not read them, and they
     * last as long as the view model.
     */
    var hasShownLocationPrompt = false
    var hasHandledLaunchDeeplink = false
    /** Set once search history is first non-empty, so its analytics event is logged once. */
    internal var isInitialized = false

    /**
     * viewModelScope is passed in as applicationScope, so any coroutine the holder launches in
     * that scope is cancelled when this view model is cleared. The holder must be declared above
     * init because setupHome reads activeBookings.
     */
    private val homeStateHolder: HomeStateHolder = HomeStateHolder(
        bookingsRepository = bookingsRepository,
        startStopSessionRepository = startStopSessionRepository,
        locationManager,
        jpTextFactory,
        analytics,
        ampli,
        application = application,
        applicationScope = viewModelScope,
    )

    // Single consolidated UI state
    internal val uiStateFlow = MutableStateFlow(
        UiState(
            hasLocationPermissions = locationManager.hasLocationPermission(),
            iterableEnabled = featureFlagManager.getFlag(FeatureFlagKey(false, "enable_iterable")),
        ),
    )
    /**
     * StateFlow skips an update whose value is equal to the current state. A copy with no real
     * change therefore reaches no collector.
     */
    val uiState: StateFlow<UiState> = uiStateFlow.asStateFlow()

    /**
     * send, used inside coroutines, waits when the buffer is full. trySend, used by the
     * non-suspending handlers, does not wait, and an event that does not fit is dropped. Each
     * event goes to a single receiver.
     */
    val uiEvents = Channel<HomeEvent>(Channel.BUFFERED)

    private val pendingDiscoveries = mutableListOf<HighlightSource>()
    /**
     * Highlight sources whose view analytics have already been logged. onHomeSourceSelected checks
     * this list so each source is tracked at most once per view model.
     */
    private val shownHighlightSources = mutableListOf<HighlightSource>()

    /**
     * Read once when the view model is built, so a later change in the store is not seen through
     * this value.
     */
    val hasPreferences = preferenceStorage.hasConsent
    val showInstapark = featureFlagManager.getFlag(FeatureFlagKey(false, "show_instapark"))

    /**
     * liveEvents and driveUpSearchResult are the same LiveData object under two names. Both are
     * filled by driveUpObserver.
     */
    val liveEvents = MutableLiveData<List<DriveUpSearchResult>>()
    val driveUpSearchResult: MutableLiveData<List<DriveUpSearchResult>> = liveEvents

    /**
     * Copies each drive-up result list into liveEvents. LiveData.setValue must run on the main
     * thread, which holds for observers registered through observeForever.
     */
    private val driveUpObserver = Observer<List<DriveUpSearchResult>> { result ->
        liveEvents.value = result
    }

    /**
     * Runs after every property declared above it. setupHome needs uiStateFlow, homeStateHolder
     * and isHomeDiscoveryLoaded to be initialised already, so moving those declarations below this
     * block would break it.
     */
    init {
        setupHome()
        // Logs the home page view once per view model, when it is created.
        ampli.track(HomePageEvents(0))
        // observeForever is not tied to any lifecycle. onCleared must remove this observer,
        // otherwise the manager's LiveData keeps this view model alive.
        driveUpManager.results.observeForever(driveUpObserver)
        viewModelScope.launch {
            // Every list the history flow emits goes to a SearchHistoryCollector built on this
            // view model, until viewModelScope is cancelled.
            searchHistoryManager.searches.collect(SearchHistoryCollector(this@HomeViewModel))
        }
        // Null attribution states are filtered out. Each deeplink is handled with no highlight
        // source, so no highlight analytics are logged for it.
        appsFlyer.attributionState.filterNotNull().onEach { deeplink ->
            handleDeeplink(deeplink, null)
        }.launchIn(viewModelScope)
    }

    /**
     * Suspends because send waits when the buffer is full. handleDeeplink calls it between its two
     * loader events, so the loader stays visible until the mapping finishes.
     */
    internal suspend fun handleDeeplinkResult(event: ViewEvent) {
        when (event) {
            is ViewEvent.Back -> uiEvents.send(HomeEvent.ShowMonthlySearch)
            is ViewEvent.BookingDetails -> uiEvents.send(HomeEvent.ManageBooking(event.booking, null))
            is ViewEvent.BookingList -> {
                val bundle = Bundle()
                // A missing page defaults to 1. The tab is stored as given and may be null.
                bundle.putInt("page", event.page ?: 1)
                bundle.putString("tab", event.tab)
                uiEvents.trySend(
                    HomeEvent.NavigateTo(
                        NavigationItem(type = NavigationItem.NavigationType.MY_BOOKINGS, data = bundle),
                    ),
                )
            }
            is ViewEvent.Checkout -> {
                // Works through the cached listing's callback. A null listing shows nothing, and a
                // listing that is found opens the reservation checkout with isRebook left false.
                listingRepository.getCachedListing(event.listingId) { listing, _ ->
                    listing?.let { showListingSearch(it, searchTimes = event.searchTimes) }
                }
            }
            is ViewEvent.HourlyMonthlySearch -> {
                if (event.isMonthly) {
                    uiEvents.send(HomeEvent.ShowMonthlySearch)
                } else {
                    uiEvents.send(HomeEvent.ShowReservationSearch(null))
                }
            }
            is ViewEvent.AddPromotionError -> uiEvents.send(HomeEvent.ShowError(event.error))
            is ViewEvent.AddPromotionSuccess -> {
                val action: () -> Unit = {
                    uiEvents.trySend(HomeEvent.ShowReservationSearch(null))
                }
                uiEvents.send(HomeEvent.ShowAutoPromoAppliedConfirmation(action))
            }
            is ViewEvent.CancelBooking -> uiEvents.send(HomeEvent.ShowCancelBooking(event.booking))
            is ViewEvent.ChangeBookingVehicle -> uiEvents.send(HomeEvent.ShowChangeBookingVehicle(event.booking))
            is ViewEvent.Dismiss -> uiEvents.send(HomeEvent.ShowDriveUpSearch)
            is ViewEvent.ExtendBooking -> uiEvents.send(HomeEvent.ShowExtendBooking(event.booking))
            is ViewEvent.Idle -> uiEvents.send(HomeEvent.ShowAirportSearch)
            is ViewEvent.IVRToAppConversion -> uiEvents.send(HomeEvent.IvrToAppConversion(event.oneTimeLoginToken))
            is ViewEvent.ListingDetails -> {
                // The listing needs more than four path segments. Segments 0, 2 and 4 are passed
                // as country, city and slug, and segments 1 and 3 are skipped. For example, the
                // path /a/b/c/d/e gives country a, city c and slug e. A shorter path does nothing,
                // apart from the loader hiding afterwards.
                val pathSegments = Uri.parse(event.uri).pathSegments
                // We need SiteCode + Slug, enough path segments
                if (pathSegments.size > 4) {
                    val siteCode = pathSegments[0]
                    val categoryNameSlug = pathSegments[2]
                    val slug = pathSegments[4]
                    listingRepository.fetchListingBySlug(
                        country = siteCode,
                        city = categoryNameSlug,
                        slug = slug,
                        callback = { listing, _ ->
                            (listing as? app.listing.data.ListingData)?.jpListing?.let { uiEvents.trySend(HomeEvent.ShowListingDetails(it)) }
                        },
                    )
                }
            }
            is ViewEvent.RebookListing -> uiEvents.send(HomeEvent.RebookListing(event.listingId))
            is ViewEvent.Refresh -> uiEvents.send(HomeEvent.ShowReservationSearch(null))
            is ViewEvent.Retry -> uiEvents.send(HomeEvent.ShowUserProfile)
            is ViewEvent.Search -> uiEvents.send(HomeEvent.ShowReservationSearch(event.metadata))
            is ViewEvent.ResetPassword -> uiEvents.send(HomeEvent.ResetPassword(event.oneTimeLoginToken))
            is ViewEvent.WebUrl -> uiEvents.send(HomeEvent.ShowWebView(event.url))
            is ViewEvent.ReferFriend -> {
                // With no current user, the referral request is skipped and no event is sent. (The user flow's
                // first value is always Loading, so the stored user is read directly.)
                val user = userManager.userRepository.getUser(false).getValue() ?: return
                // The referral URL is requested for the situation carried by the event. Only
                // SuccessResult and ErrorResult are handled.
                val referralResponse = referralRepository.getReferralUrl(user, event.situation)
                when (referralResponse) {
                    is ApiResult.SuccessResult -> {
                        // The web view opens with the response's call to action as its title and
                        // the referral URL as its address. It is marked visible so the screen
                        // shows it right away.
                        val webViewState = WebViewState()
                        webViewState.title = referralResponse.value.defaultCallToAction
                        webViewState.url = referralResponse.value.url
                        webViewState.visible = true
                        uiEvents.send(HomeEvent.ShowReferAFriend(webViewState))
                    }
                    is ApiResult.ErrorResult -> uiEvents.send(HomeEvent.ShowError(referralResponse.error))
                }
            }
        }
    }

    /**
     * startDateTime and endDateTime stay null when no search times are given.
     */
    fun showListingSearch(listing: JpListing, isRebook: Boolean = false, searchTimes: SearchTimes? = null) {
        // Uses the listing's id and its displayIdSafe. isRebook is only forwarded, and the screen
        // decides what it changes.
        val checkoutFormData = PreBookCheckoutFormModel(
            listingId = listing.id,
            listingDisplayId = listing.displayIdSafe,
            startDateTime = searchTimes?.getStartDateTime(),
            endDateTime = searchTimes?.toCheckoutEnd(),
        )
        uiEvents.trySend(HomeEvent.ShowCheckoutForReservation(checkoutFormData, isRebook))
    }

    fun showDriveUpCheckout(listing: JpListing, searchTimes: SearchTimes) {
        // Times are kept only when the listing accepts prebooking and the search is HourlyDaily.
        // Any other combination leaves both timestamps null.
        val startTime = if (listing.acceptsPrebook) (searchTimes as? SearchTimes.HourlyDaily)?.start else null
        val endTime = if (listing.acceptsPrebook) (searchTimes as? SearchTimes.HourlyDaily)?.end else null
        // The address falls back to an empty string and the country to "GB". isUSListing is true
        // only for an exact "US" country. The timestamps are converted from milliseconds to
        // seconds by integer division, for example 1_700_000_000_500 ms becomes 1_700_000_000.
        val checkoutFormData =
            DriveUpCheckoutData(
                listingId = listing.id.toString(),
                listingDisplayId = listing.displayIdSafe,
                address = listing.simpleAddressFormatted()?.toString() ?: "",
                countryCode = listing.address?.country ?: "GB",
                startTimestamp = startTime?.millis?.div(1000),
                endTimestamp = endTime?.millis?.div(1000),
                isUSListing = listing.address?.country == "US",
            )
        val placeItem = PlaceItem.createDriveUpItem(listing)
        // Identity comparison is enough for enum constants. The result becomes the event's isPoa,
        // so only on-street drive-up listings set it.
        val shouldAutoComplete = listing.type === ListingType.DRIVEUP_ONSTREET
        checkoutFormData.let {
            uiEvents.trySend(HomeEvent.ShowCheckoutForDriveUp(checkoutFormData, placeItem, shouldAutoComplete))
        }
    }

    /**
     * Highlight analytics are logged first, based on the source. A null URI stops after that, with
     * no loader and no resolution.
     */
    fun handleDeeplink(uri: String?, source: HighlightSource?) {
        when (source) {
            HighlightSource.BLOOMREACH_HIGHLIGHTS -> ampli.track(HighlightModuleEvents(0))
            HighlightSource.BLOOMREACH_DIVE_DEEPER -> ampli.track(BloomreachClickEvents(0))
            else -> Unit
        }
        uri?.let { resource ->
            viewModelScope.launch {
                // The loader is shown before resolving and hidden after mapping. A null resolver
                // result still hides it, without sending any other event.
                uiEvents.send(HomeEvent.ToggleLoader(true))
                val deeplinkResolverResult = deeplinkResolver.resolve(resource)
                deeplinkResolverResult?.let { handleDeeplinkResult(it) }
                uiEvents.send(HomeEvent.ToggleLoader(false))
            }
        }
    }

    /**
     * Called only from init. Every step here either updates uiStateFlow or starts asynchronous
     * work whose result lands in it.
     */
    private fun setupHome() {
        userManager.fetchUser(false) { user, _ ->
            uiStateFlow.update {
                // Initials fall back to an empty string when there is no user.
                it.copy(homeScreenState = it.homeScreenState.copy(userInitials = user?.initials.orEmpty()))
            }
        }
        val discoveries = arrayListOf<ExploreCategory>()
        // Explore cards are added only when isServicesAvailable() returns false. In that case
        // AIRPORT is always added, and MONTHLY and EVENTS are added behind their flags: with both
        // flags on the list is [AIRPORT, MONTHLY, EVENTS]. When the call returns true, the list
        // stays empty.
        val isLocationDisabled = locationManager.isServicesAvailable()
        if (!isLocationDisabled) {
            discoveries.add(ExploreCategory.AIRPORT)
            if (featureFlagManager.getFlag(FeatureFlagKey(false, "homepage_cta_benefit"))) {
                discoveries.add(ExploreCategory.MONTHLY)
            }
            if (featureFlagManager.getFlag(FeatureFlagKey(false, "homepage_event_cta"))) {
                discoveries.add(ExploreCategory.EVENTS)
            }
        }
        // The discovery list is replaced even when it is empty, which clears any cards shown
        // before.
        uiStateFlow.update {
            it.copy(
                discoveryState = it.discoveryState.copy(discoveries = discoveries),
            )
        }
        if (!isHomeDiscoveryLoaded) {
            isHomeDiscoveryLoaded = true
            bookingsRepository.fetchRecentBookings(
                false,
                callback = { page, _, _ ->
                    // Each recent booking is shown by its listing, so a tap books that listing again.
                    val bookings = page?.bookings.orEmpty().map {
                        // RecentBooking stores the listing id as its id. A missing start date
                        // becomes the current time, the first photo is used if there is one, and a
                        // null driveupOnly counts as false.
                        RecentBooking(it.listingId, it.title.orEmpty(), it.startDate ?: org.joda.time.DateTime(), it.photos?.firstOrNull(), it.driveupOnly == true)
                    }
                    uiStateFlow.update {
                        // Replaces the whole recent-bookings state, so isLoading returns to false.
                        // A null page leaves an empty list.
                        it.copy(recentBookingsState = UiState.RecentBookingsState(bookings = bookings))
                    }
                },
            )
        }
        // The holder emits the booking state to show (a start/stop session or one booking); each
        // emission replaces the current booking state.
        homeStateHolder.activeBookings.onEach {
            ActiveBookingsCoroutine(this, it)()
        }.launchIn(viewModelScope)

        // This early return comes last, so everything above runs whatever the
        // "continue_search_card" flag says.
        if (!featureFlagManager.getFlag(FeatureFlagKey(false, "continue_search_card"))) return
        viewModelScope.launch {
            // first() waits for the history flow's first emission and takes its first entry. An
            // empty history shows no card. That one entry is then emitted as a one-item list
            // through a new collector.
            val lastSearch = searchHistoryManager.searches.first().firstOrNull() ?: return@launch
            SearchHistoryCollector(this@HomeViewModel).emit(listOf(lastSearch))
        }
    }

    fun manageBooking(it: Booking, activeSession: ActiveStartStopSession?) {
        // The analytics event is tracked before the manage event is queued.
        ampli.track(ManageVrmEvents(0))
        uiEvents.trySend(HomeEvent.ManageBooking(it, activeSession))
    }

    fun onHomeSourceSelected(source: HighlightSource) {
        // For example, selecting BLOOMREACH_HIGHLIGHTS twice logs BloomreachViewEvents only once.
        // DIVE_DEEPER logs HomepageHighlightEvents instead.
        if (shownHighlightSources.contains(source).not()) {
            shownHighlightSources.add(source)
            when (source) {
                HighlightSource.BLOOMREACH_HIGHLIGHTS -> ampli.track(BloomreachViewEvents(0))
                HighlightSource.BLOOMREACH_DIVE_DEEPER -> ampli.track(HomepageHighlightEvents(0))
            }
        }
    }

    /** The calendar of an ended booking's card was tapped: its space is offered for booking again. */
    fun onHomeSourceSelected(booking: Booking) {
        // Rebooks by the booking's listing id, not by the booking itself.
        uiEvents.trySend(HomeEvent.RebookListing(booking.listing.id))
    }

    /** The calendar of an upcoming booking's card was tapped: the booking opens for managing. */
    fun onBookingSelected(booking: Booking) {
        uiEvents.trySend(HomeEvent.ManageBooking(booking, null))
    }

    fun onDriveUpItemSelected(item: SearchRequestResult) {
        // Exits without showing the loader when there is no listing id: the drive-up result's, or
        // the place id read as a number (a drive-up place's, or the auto-pay push's listing id).
        val listingId = item.placeItem.driveUpSearchResult?.resultId
            ?: item.placeItem.placeId?.toIntOrNull() ?: return
        // The loader is shown only after a listing id is found, so a missing id never leaves it
        // stuck on screen.
        uiEvents.trySend(HomeEvent.ToggleLoader(true))
        viewModelScope.launch {
            val response = listingRepository.getListing(listingId)
            // The loader is hidden as soon as the response arrives, before the result is checked,
            // so it hides for every kind of response.
            uiEvents.trySend(HomeEvent.ToggleLoader(false))
            when (response) {
                is Result.Error -> uiEvents.trySend(HomeEvent.ShowError(response.error ?: Exception("Unknown error")))
                is Result.Success -> {
                    val jpListing = response.value
                    // No start or end timestamps are set here, unlike showDriveUpCheckout. The
                    // country comes from countryCodeOrDefault, and isUSListing is true only when
                    // that gives "US".
                    val checkoutData =
                        DriveUpCheckoutData(
                            listingId = jpListing.id.toString(),
                            listingDisplayId = jpListing.displayIdSafe,
                            address = jpListing.simpleAddressFormatted()?.toString() ?: "",
                            countryCode = countryCodeOrDefault(jpListing),
                            isUSListing = countryCodeOrDefault(jpListing) == "US",
                        )
                    uiEvents.trySend(
                        HomeEvent.ShowCheckoutForDriveUp(checkoutData, item.placeItem, jpListing.type.isDriveUp),
                    )
                }
                else -> Unit
            }
        }
    }

    // Header and drawer actions of the home screen, each queued as the matching home event.
    fun onDriveUpClicked() {
        uiEvents.trySend(HomeEvent.ShowDriveUpSearch)
    }

    fun onReservationClicked() {
        uiEvents.trySend(HomeEvent.ShowReservationSearch(null))
    }

    /** The profile icon: a signed-in user's profile, otherwise the sign-in sheet. */
    fun onProfileIconClicked() {
        // Authentication is checked at click time, so the same tap can lead to different screens
        // before and after sign-in.
        uiEvents.trySend(if (userManager.session.isAuthenticated()) HomeEvent.ShowUserProfile else HomeEvent.ShowSocialLogin)
    }

    /** An explore card opens the search of its kind. */
    fun onDiscoveryItemClicked(category: ExploreCategory) {
        // An exhaustive when expression over ExploreCategory. Adding a category does not compile
        // until it gets a branch here.
        val event = when (category) {
            ExploreCategory.AIRPORT -> HomeEvent.ShowAirportSearch
            ExploreCategory.MONTHLY -> HomeEvent.ShowMonthlySearch
            ExploreCategory.EVENTS -> HomeEvent.ShowEventsSearch
        }
        uiEvents.trySend(event)
    }

    /** A drawer row by its position in the navigation menu; a position out of range does nothing. */
    fun onNavigationItemClicked(index: Int) {
        // Reads the current state. Menu items stay empty until onDrawerClicked fills them, so taps
        // before that do nothing.
        uiState.value.navigationMenuState.items.getOrNull(index)?.let {
            uiEvents.trySend(HomeEvent.NavigateTo(it))
        }
    }

    // Clears the listing pop-up shown on the home screen.
    fun resetBookingState() {
        // Only listingPopUpData is cleared. The rest of homeScreenState and the other sub-states
        // are copied unchanged.
        uiStateFlow.update {
            it.copy(
                homeScreenState = uiState.value.homeScreenState.copy(
                    listingPopUpData = null,
                ),
            )
        }
    }

    // Drive-up card sheet shown on the home screen for the closest drive-up result. The user can
    // opt out of the sheet from its third showing; both are kept for this view model's lifetime.
    var isDriveUpEnabled by mutableStateOf(true)
        private set
    var isDriveUpSheetVisible by mutableStateOf(false)
        private set
    /**
     * Counts every call to onDriveUpSheetShown, repeated shows included. Nothing here resets it.
     */
    var driveUpSheetShownCount = 0
        private set

    /** Web pages the screen opens (pop-up links); the activity collects them. */
    val openWebViewEvent = Channel<WebViewState>(Channel.BUFFERED)

    fun onDriveUpSheetShown() {
        driveUpSheetShownCount++
        isDriveUpSheetVisible = true
    }

    fun onDriveUpSheetDismissed() {
        isDriveUpSheetVisible = false
    }

    /** The card opens the drive-up checkout of its result, as a picked drive-up search item does. */
    fun onDriveUpCardClicked(result: DriveUpSearchResult, card: DriveUpCardData) {
        // The sheet is hidden before the checkout flow starts.
        isDriveUpSheetVisible = false
        // The card's result is wrapped as a drive-up place, so the listing id is found and fetched
        // by the same steps as any picked item.
        onDriveUpItemSelected(SearchRequestResult(null, null, PlaceItem.createDriveUpItem(result), false, null))
    }

    fun onDriveUpOptOutChanged(optedOut: Boolean) {
        // Opting out hides the sheet at once. Opting back in only re-enables it and does not show
        // it.
        isDriveUpEnabled = !optedOut
        if (optedOut) isDriveUpSheetVisible = false
    }

    /** A place picked in the drive-up search goes to its checkout; a cancelled search does nothing. */
    fun onDriveUpSearchResult(placeItem: PlaceItem?) {
        placeItem?.let { onDriveUpItemSelected(SearchRequestResult(null, null, it, false, null)) }
    }

    fun onPopUpLinkClicked(context: Context, url: String) {
        // Goes through openWebViewEvent, not uiEvents, so only the collector of that channel sees
        // it. The state is created already enabled and visible.
        openWebViewEvent.trySend(WebViewState(url = url, enabled = true, visible = true))
    }

    /** The drawer lists every navigation item except the debug menu. */
    fun onDrawerClicked() {
        // The menu is built only once. Later calls return here while items are non-empty.
        if (uiState.value.navigationMenuState.items.isNotEmpty()) return
        // Items follow the declaration order of NavigationType, minus DEBUG_MENU. Each item has no
        // data bundle.
        val items = NavigationItem.NavigationType.values()
            .filter { it != NavigationItem.NavigationType.DEBUG_MENU }
            .map { NavigationItem(type = it) }
        uiStateFlow.update { it.copy(navigationMenuState = UiState.NavigationMenuState(items = items)) }
    }

    /** A query typed in the home search bar opens the reservation search. */
    fun onSearchSuggestionClicked(query: String) {
        // The search opens with null metadata, so the typed text is not carried over.
        uiEvents.trySend(HomeEvent.ShowReservationSearch(null))
    }

    /** A recent booking is booked again at its listing. */
    fun onBookingClicked(booking: RecentBooking) {
        // RecentBooking.id holds the listing id from setupHome, so this rebooks that listing.
        uiEvents.trySend(HomeEvent.RebookListing(booking.id))
    }

    /** After logging out in the profile page the home drops the user's initials. */
    fun onProfileWebViewResult(result: ProfileWebviewActivity.ProfileResult) {
        if (result.didLogOut) {
            // Only the initials are cleared. Bookings and other state stay until they are
            // refreshed.
            uiStateFlow.update { it.copy(homeScreenState = it.homeScreenState.copy(userInitials = "")) }
        }
    }

    /** A screen that finished with OK may have changed bookings: refresh them. */
    fun onActivityResult(resultCode: Int) {
        // Other result codes, cancellation among them, trigger no refresh.
        if (resultCode == Activity.RESULT_OK) bookingsRepository.refreshBookings()
    }

    /** A listing added in the web page opens the owner's spaces. */
    fun onAddListingResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            // Other result codes do nothing.
            uiEvents.trySend(HomeEvent.NavigateTo(NavigationItem(type = NavigationItem.NavigationType.MANAGE_MY_SPACE)))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Undoes the observeForever from init. Without this, driveUpManager.results keeps a
        // reference to this cleared view model.
        driveUpManager.results.removeObserver(driveUpObserver)
    }
}
