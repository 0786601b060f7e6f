/*
 * HomeActivity is the home screen that hosts the Compose HomeScreen and turns the view model's
 * navigation events into screen launches. It registers its result launchers while the activity is
 * constructed, and the drive-up one in onCreate because it needs injected collaborators; results
 * flow back into HomeViewModel callbacks. onCreate attaches the lifecycle observers, sets the
 * content and then handles the launching intent, so event collectors already exist. A deep link
 * goes to the view model, and otherwise a notification payload in the extras picks an auto-pay
 * dialog or a drive-up selection. onNewIntent sends later intents through the same handleIntent
 * path.
 */
package com.soldevex.home.ui.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.home.listeners.InjectedActivity
import androidx.compose.runtime.getValue
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.lifecycleScope
import app.context.AppContextHolder
import app.dialog6.ViewBoundDialogFragment
import checkout.model2.CheckoutContractModel
import checkout.model2.CheckoutEnd
import driveup.checkout.DriveUpCheckoutNavigator
import com.soldevex.common.ui.activity.ProfileWebviewActivity
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.common.ui.activity.WebViewActivityAddListingContract
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity
import com.soldevex.feature.bookings.ui.activity.EvBookingDetailActivity
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import com.soldevex.feature.listing.ui.activity.ListingDetailsActivity
import com.soldevex.feature.searchparking.ui.activity.adapter.DriveUpSearchResultContract
import com.soldevex.feature.searchparking.ui.activity.adapter.SearchPlaceAndPickTimeContract
import app.camera3.FeatureFlagSource
import app.camera3.NavigationLauncher
import dagger.hilt.android.AndroidEntryPoint
import app.ui6.ErrorDialogController
import driveup.DriveUpManager
import app.driveup.DriveUpSearchResult
import events.CollectEvents
import app.home.ui.HomeScreen
import insets.EdgeToEdgeHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import app.listing.barrier.ListingDetailsExtras
import app.location.LocationProvider
import app.payment.intent.AuthLifecycleObserver
import ui.host.ActivityHost
import app.listing.data.createMapSearchItem
import checkout.model.RawNotificationPayload
import app.launcher.DriveUpIntentFactory
import app.launcher.RegistrationIntentFactory
import overlay.HomeOverlay
import app.home.listeners.showReservationSearch
import app.home.listeners.LauncherResultHandler
import app.click.SearchRequestResult
import app.click.SearchRequestParams
import app.notification2.NotificationType
import push.PushAutoPayCheckoutMessage
import app.inject.ReservationNavigationImpl
import app.ui.effects.applyStatusBarColor
import app.searchparking.theme.ThemeColors
import theme.AppTheme
import home.viewmodel.HomeViewModel
import app.ui7.WebViewState
import app.booking.ui.BookingAction
import app.booking.ui.CallbackLambda
import app.actions.SpaceOwnerActionHandler
import app.dialog5.SheetDialog
import app.ui.dispatch.BookingsListViewModel
import app.ui.events2.ViewEvent
import com.soldevex.common.ui.activity.AppHelpActivity
import com.soldevex.feature.bookings.ui.activity.DriverBookingsListActivity
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.quavemex.AndroidAutoSetupActivity
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.feature.usermanagement.ui.activity.PromotionsActivity
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity
import referral.ReferralRepository
import com.soldevex.jp.R

/**
 * Hilt injects the fields below during super.onCreate, so they can only be read from onCreate
 * onward.
 */
@AndroidEntryPoint
class HomeActivity : InjectedActivity() {

    //region - Manager
    @Inject
    lateinit var appContextHolder: AppContextHolder
    @Inject
    lateinit var navigationLauncher: NavigationLauncher
    /**
     * Used only as a constructor argument of DriveUpSearchResultContract, together with
     * onDemandNavigation.
     */
    @Inject
    lateinit var featureFlagManager: FeatureFlagSource
    /**
     * Gets the activity lifecycle and is registered as its observer in onCreate, and removed in
     * onDestroy; it also shows ShowError events.
     */
    @Inject
    lateinit var dialogHandler: ErrorDialogController
    @Inject
    lateinit var onDemandNavigation: DriveUpIntentFactory

    /**
     * Bound to this activity as lifecycle owner in onCreate through observe(this).
     */
    @Inject
    lateinit var driveUpManager: DriveUpManager
    /**
     * Supplies the country code for the user-management screen and the US flag for the
     * raise-ticket intent.
     */
    @Inject
    lateinit var locationManager: LocationProvider
    @Inject
    lateinit var slf4jLogger: app.dialog2.DebugRouter

    @Inject
    lateinit var registrationIntentFactory: RegistrationIntentFactory
    /**
     * Starts the drive-up checkout for ShowCheckoutForDriveUp events.
     */
    @Inject
    lateinit var driveUpCheckoutNavigator: DriveUpCheckoutNavigator
    /**
     * Needs its activity host set before it is added as an observer, and handles
     * IvrToAppConversion by logging in with the one-time token.
     */
    @Inject
    lateinit var oneTimeLoginController: AuthLifecycleObserver
    /**
     * Builds the intents for booking a chosen place, airport search and map search.
     */
    @Inject
    lateinit var reservationNavigation: ReservationNavigationImpl // Automatically injected by Dagger

    /**
     * Decodes the data string of an auto-pay checkout notification into
     * PushAutoPayCheckoutMessage.
     */
    @Inject
    lateinit var json: Json
    //endregion

    internal val viewModel: HomeViewModel by viewModels()

    /**
     * Assigned in onCreate instead of at declaration because its contract needs injected fields,
     * so reading it before onCreate throws UninitializedPropertyAccessException; launched with
     * null for a plain drive-up search.
     */
    internal lateinit var driveUpSearchResultLauncher:
            ActivityResultLauncher<List<PlaceItem>?>

    // Books the place chosen in the pre-book checkout
    private val reservationCheckoutRequest: ActivityResultLauncher<CheckoutContractModel> =
        registerForActivityResult(
            PreBookCheckoutActivity.PreBookCheckoutActivityContract()
        ) { result ->
            result?.let { request ->
                lifecycleScope.launch {
                    // endDate is set only for a CheckoutEnd.EndDateTime end, and monthly is true
                    // only for CheckoutEnd.Monthly, so a monthly checkout passes endDate null and
                    // monthly true; a null result never reaches here.
                    val intent = reservationNavigation.bookPlace(
                        placeItem = PlaceItem.createMapSearchItem(request.jpListing),
                        startDate = request.startDateTime,
                        endDate = (request.endDateTime as? CheckoutEnd.EndDateTime)?.dateTime,
                        listingId = request.jpListing?.id,
                        monthly = request.endDateTime is CheckoutEnd.Monthly
                    )
                    // Runs inside lifecycleScope, so it is dropped if the activity is destroyed
                    // before the booking intent is ready.
                    startActivity(intent)
                }
            }
        }

    /**
     * The search result goes to a LauncherResultHandler holding this activity; the cast adapts it
     * to the callback type the launcher expects.
     */
    private val searchPlaceAndPickTimeLauncher: ActivityResultLauncher<SearchRequestParams> =
        registerForActivityResult(SearchPlaceAndPickTimeContract(), LauncherResultHandler(0, this) as ActivityResultCallback<SearchRequestResult?>)

    /**
     * The listing details result is ignored; the launcher only opens the screen.
     */
    private val listingDetailsLauncher: ActivityResultLauncher<ListingDetailsExtras> =
        registerForActivityResult(ListingDetailsActivity.ListingDetailsActivityContract()) { }

    /**
     * Whatever the profile web view returns is handed to the view model as is.
     */
    private val profileWebViewLauncher: ActivityResultLauncher<ProfileWebviewActivity.ProfileWebViewInput> =
        registerForActivityResult(
            ProfileWebviewActivity.ProfileWebViewActivityResultContract()
        ) { result ->
            viewModel.onProfileWebViewResult(result)
        }

    /**
     * Only the result code reaches the view model; manage booking, extend and social login all
     * launch through here.
     */
    private val startActivityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        viewModel.onActivityResult(result.resultCode)
    }

    /**
     * The add-listing web view's result goes back to the view model.
     */
    private val webViewAddListingLauncher: ActivityResultLauncher<Unit> = registerForActivityResult(
        WebViewActivityAddListingContract()
    ) { result ->
        viewModel.onAddListingResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the window draw behind the system bars before any content is set.
        EdgeToEdgeHelper.enable(window)

        // Starts drive-up observation scoped to this activity's lifecycle.
        driveUpManager.observe(this)

        // Registering in onCreate is still before STARTED, which registerForActivityResult
        // requires; each recreation registers a new launcher.
        driveUpSearchResultLauncher = registerForActivityResult(
            DriveUpSearchResultContract(featureFlagManager, onDemandNavigation)
        ) { result ->
            viewModel.onDriveUpSearchResult(result)
        }

        // The handler is given the lifecycle before it is added as an observer, so its callbacks
        // can use it.
        dialogHandler.lifecycle = lifecycle
        lifecycle.addObserver(dialogHandler)

        // The host wraps this activity and must be set before the observer starts getting
        // lifecycle callbacks.
        oneTimeLoginController.activity = ActivityHost(this)
        lifecycle.addObserver(oneTimeLoginController)

        setContent {
            AppTheme {
                val hostView = LocalView.current

                // Colours the status bar of the host view with the primary brand colour.
                applyStatusBarColor(this@HomeActivity, hostView, ThemeColors.primaryBrandColor)

                // The LiveData is read as a flow and collected only while the lifecycle is at
                // least STARTED; the current value is the starting state, so the first frame shows
                // any result already held.
                val driveUpResult by viewModel.driveUpSearchResult.asFlow().collectAsStateWithLifecycle(viewModel.driveUpSearchResult.value)

                // Only the first drive-up result, or null for none or an empty list, is shown;
                // loader changes go through the uiEvents channel with trySend, which does not
                // suspend and drops the event if the channel refuses it.
                HomeScreen(viewModel, driveUpResult?.firstOrNull()) { isLoading ->
                    viewModel.uiEvents.trySend(HomeViewModel.HomeEvent.ToggleLoader(isLoading))
                }

                // The overlay is drawn above the home screen inside the same theme.
                HomeOverlay(null)

                // receiveAsFlow hands each web view config to one collector once, and each one
                // opens a WebViewActivity.
                CollectEvents(viewModel.openWebViewEvent.receiveAsFlow(), null) { config ->
                    openWebView(config)
                }
            }
        }

        // Runs after setContent so that events raised by the view model while handling the intent
        // have their collectors in place. A recreated activity (saved state) handled its intent already.
        if (savedInstanceState == null) handleIntent(intent)
    }

    /**
     * A deep link wins over extras: an intent with both is handled only as a deep link, and one
     * with neither does nothing.
     */
    private fun handleIntent(intent: Intent) {
        val deepLink = intent.data
        val launcherExtras = intent.extras
        if (deepLink != null) {
            // The whole link string is passed with no second argument.
            viewModel.handleDeeplink(deepLink.toString(), null)
        } else if (launcherExtras != null) {
            // From API 33 the typed getSerializable is used; before that the untyped call is cast
            // with as?, so a value of another type becomes null.
            val payload = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                launcherExtras.getSerializable("notification_payload", RawNotificationPayload::class.java)
            } else {
                @Suppress("DEPRECATION")
                launcherExtras.getSerializable("notification_payload") as? RawNotificationPayload
            }
            // A missing payload or an unknown type matches no branch, so the intent is ignored.
            when (payload?.type) {
                // When notification is received, confirm only once
                NotificationType.AUTO_PAY_STARTED.value -> {
                    // The fixed tag is what the isShown check looks up, so both must stay the
                    // same.
                    val tag = "dialog_fragment_auto_pay_started"
                    // The fragment manager restores a shown dialog under the same tag after
                    // recreation, and a later launch (onNewIntent) may bring the same notification.
                    // Checking the tag keeps one dialog on screen.
                    val isShown = supportFragmentManager.findFragmentByTag(tag) != null
                    if (!isShown) {
                        ViewBoundDialogFragment().show(
                            supportFragmentManager,
                            tag
                        )
                    }
                }

                // Without data nothing happens; decodeFromString throws on text that is not a
                // valid PushAutoPayCheckoutMessage, and handleIntent does not catch it.
                NotificationType.AUTO_PAY_CHECKOUT.value -> {
                    payload?.data?.let { data ->
                        val model = json.decodeFromString<PushAutoPayCheckoutMessage>(data)
                        // Only the listing id, turned into the place id, is filled in; the other
                        // result fields are null or false, so the view model selects the drive-up
                        // place by id alone.
                        viewModel.onDriveUpItemSelected(
                            SearchRequestResult(
                                null,
                                null,
                                PlaceItem(placeId = model.listingId.toString()),
                                false,
                                null
                            )
                        )
                    }
                }
            }
        }
    }

    /** The view model's one-shot events that open another screen; the overlay hands them on. */
    internal fun onHomeEvent(event: HomeViewModel.HomeEvent) {
        // For ShowReservationSearch, launch returns a non-null Job, so the elvis branch runs only
        // when searchMetaData is null and opens the plain search with default params.
        when (event) {
            is HomeViewModel.HomeEvent.ShowReservationSearch -> event.searchMetaData
                ?.let { lifecycleScope.launch { showReservationSearch(this@HomeActivity, it) } }
                ?: searchPlaceAndPickTimeLauncher.launch(SearchRequestParams())
            // The airport search intent comes from reservationNavigation and no result is
            // expected.
            HomeViewModel.HomeEvent.ShowAirportSearch -> startActivity(reservationNavigation.createAirportSearchIntent())
            // The same search contract as reservation search, with the monthly flag set.
            HomeViewModel.HomeEvent.ShowMonthlySearch -> searchPlaceAndPickTimeLauncher.launch(SearchRequestParams(isMonthlySearch = true))
            // A null input opens drive-up search with no preset places; its result reaches
            // viewModel.onDriveUpSearchResult.
            HomeViewModel.HomeEvent.ShowDriveUpSearch -> driveUpSearchResultLauncher.launch(null)
            // The explore card's event search: the reservation screen opened at its event search.
            HomeViewModel.HomeEvent.ShowEventsSearch -> startActivity(
                Intent(this, com.soldevex.prebook.ui.ReservationActivity::class.java)
                    .putExtra("extra_start_destination", app.navigation.EventSearchRoute)
            )
            is HomeViewModel.HomeEvent.ShowListingDetails -> listingDetailsLauncher.launch(ListingDetailsExtras(event.listing))
            // The booking card's manage opens the booking's details, as the search screen's BookingNavigationHandler
            // opens them for its ManageBooking (a private-network booking's in the EV details).
            is HomeViewModel.HomeEvent.ManageBooking -> startActivityLauncher.launch(if (event.booking.privateNetwork)
                EvBookingDetailActivity.createIntent(this, event.booking) else DriverBookingDetailsActivity.createIntent(this, event.booking))
            // A link's extend (ViewEvent.ExtendBooking) opens the booking's details on their Extend action, as the first
            // home's NavigationCallbackHandler opens them for MainViewModel.Effect.ShowExtendBooking.
            is HomeViewModel.HomeEvent.ShowExtendBooking -> startActivityLauncher.launch(DriverBookingDetailsActivity
                .createIntent(this, event.booking).putExtra("extra_booking_action", app.booking.ui.BookingAction.Extend))
            is HomeViewModel.HomeEvent.ShowReferAFriend -> openWebView(event.webviewConfig)
            // The drawer's rows open their screens, as the first home screen's drawer did.
            is HomeViewModel.HomeEvent.NavigateTo -> {
                // The drawer row carries a destination type and an optional Bundle of extras.
                val activity = this
                // The branches below pick a screen by this type's ordinal.
                val destination = event.navigationItem.type
                // Routing uses the destination enum's ordinal, so reordering or inserting
                // enum constants changes which branch a row takes.
                val index = destination.ordinal
                // May be null, in which case page and tab below are both null.
                val extras = event.navigationItem.data
                // An ordinal above 13 throws NoWhenBranchMatchedException out of onHomeEvent.
                when (index) {
                    11 -> {
                        activity.slf4jLogger
                    }
                    0 -> {
                    }
                    1 -> {
                        // With extras but no page key, page falls back to 1.
                        val page: Int? = extras?.getInt("page", 1)
                        val tab: String? = extras?.getString("tab")
                        val intent = Intent(activity, DriverBookingsListActivity::class.java)
                        // "upcoming" gives UPCOMING, "past" gives PAST_AND_CANCELLED, and
                        // "active", any other tab or none gives ACTIVE.
                        val startTab = when (tab) {
                            "upcoming" -> BookingsListViewModel.BookingTab.UPCOMING
                            "past" -> BookingsListViewModel.BookingTab.PAST_AND_CANCELLED
                            "active" -> BookingsListViewModel.BookingTab.ACTIVE
                            else -> BookingsListViewModel.BookingTab.ACTIVE
                        }
                        // The bookings list opens on the tab's position, not its name.
                        intent.putExtra("extra_start_position", startTab.position)
                        // page is put even when null.
                        intent.putExtra("extra_page", page)
                        activity.startActivity(intent)
                    }
                    2 -> {
                        // Bookings received is a signed-in web page with refresh and a close
                        // button.
                        val config = WebViewState()
                        config.title = activity.getString(R.string.web_title_bookings_received)
                        config.path = "/dashboard/bookings/received"
                        config.requiresLogin = true
                        config.allowRefresh = true
                        config.showCloseButton = true
                        val intent = Intent(activity, WebViewActivity::class.java)
                        intent.putExtra("extra_web_view_config", config)
                        activity.startActivity(intent)
                    }
                    // Messaging is a signed-in web page with a close button and no refresh.
                    3 -> {
                        val config = WebViewState()
                        config.title = activity.getString(R.string.messaging_title)
                        config.path = "/dashboard/messaging/"
                        config.requiresLogin = true
                        config.showCloseButton = true
                        val intent = Intent(activity, WebViewActivity::class.java)
                        intent.putExtra("extra_web_view_config", config)
                        activity.startActivity(intent)
                    }
                    // The space-owner sheet gets its action handler built with the app context
                    // holder and this activity.
                    4 -> {
                        val factory = activity.appContextHolder
                        val callback = SpaceOwnerActionHandler(14, factory, activity)
                        val config = SheetDialog.Config(callback)
                        SheetDialog(activity, config).show()
                    }
                    // Its result reaches onAddListingResult through the launcher's callback.
                    5 -> {
                        activity.webViewAddListingLauncher.launch(Unit)
                    }
                    6 -> {
                        activity.startActivity(Intent(activity, PromotionsActivity::class.java))
                    }
                    7 -> {
                        activity.startActivity(Intent(activity, AndroidAutoSetupActivity::class.java))
                    }
                    // Season tickets is another signed-in web page with a close button.
                    8 -> {
                        val config = WebViewState()
                        config.title = activity.getString(R.string.season_tickets_title)
                        config.path = "/dashboard/season-tickets"
                        config.requiresLogin = true
                        config.showCloseButton = true
                        val intent = Intent(activity, WebViewActivity::class.java)
                        intent.putExtra("extra_web_view_config", config)
                        activity.startActivity(intent)
                    }
                    9 -> {
                        // The driver's share link, asked for as the first home's drawer asks for it.
                        activity.lifecycleScope.launch { viewModel.handleDeeplinkResult(ViewEvent.ReferFriend(ReferralRepository.ReferralTrigger.MENU_INVITE_FRIEND.value)) }
                    }
                    // The country code comes from the location provider, and the two remaining
                    // arguments are null.
                    10 -> {
                        activity.startActivity(
                            UserManagementActivity.createIntent(activity, activity.locationManager.getCountryCode(), null, null),
                        )
                    }
                    // Help opens with no extras.
                    13 -> {
                        activity.startActivity(Intent(activity, AppHelpActivity::class.java))
                    }
                    // The raise-ticket intent depends on whether the location is in the US.
                    12 -> {
                        activity.startActivity(
                            WebViewActivity.WebViewIntents.getRaiseTicketIntent(activity, activity.locationManager.isUSLocation),
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            is HomeViewModel.HomeEvent.ShowChangeBookingVehicle -> {
                // Opens the booking's details on the ChangeVehicle action, started without a
                // result, unlike ManageBooking.
                val activity = this
                val booking = event.booking
                val intent = DriverBookingDetailsActivity.createIntent(activity, booking)
                intent.putExtra("extra_booking_action", BookingAction.ChangeVehicle)
                activity.startActivity(intent)
            }
            is HomeViewModel.HomeEvent.ShowWebView -> {
                // Only the URL is set; the other config fields keep their defaults.
                val activity = this
                val url = event.url
                val config = WebViewState(url = url)
                activity.openWebView(config)
            }
            // A booking's listing, fetched with its location-specific pop-up, is offered for booking again.
            is HomeViewModel.HomeEvent.RebookListing -> viewModel.listingRepository.getCachedListing(event.listingId, CallbackLambda(4, viewModel, null) as (JpListing?, Exception?) -> Unit)
            is HomeViewModel.HomeEvent.ShowCheckoutForReservation -> reservationCheckoutRequest.launch(CheckoutContractModel(event.formModel, event.isRebook))
            is HomeViewModel.HomeEvent.ShowCheckoutForDriveUp -> driveUpCheckoutNavigator.startCheckout(event.checkoutData)
            is HomeViewModel.HomeEvent.ShowCancelBooking -> startActivity(DriverBookingDetailsActivity.createCancelIntent(event.booking, this))
            is HomeViewModel.HomeEvent.ShowMapSearch -> event.searchTimes.let { times -> startActivity(reservationNavigation.createBookingIntent(times.start,
                (times as? SearchTimes.HourlyDaily)?.end, event.placeItem, times is SearchTimes.Monthly, (times as? SearchTimes.Monthly)?.option)) }
            is HomeViewModel.HomeEvent.ShowError -> dialogHandler.handleError(null, event.error)
            is HomeViewModel.HomeEvent.IvrToAppConversion -> oneTimeLoginController.loginWithToken(event.oneTimeLoginToken)
            // The profile result comes back through profileWebViewLauncher to
            // onProfileWebViewResult.
            HomeViewModel.HomeEvent.ShowUserProfile -> profileWebViewLauncher.launch(ProfileWebviewActivity.DefaultRequest)
            // Signed in on the sheet (RESULT_OK), home refreshes the bookings.
            HomeViewModel.HomeEvent.ShowSocialLogin ->
                startActivityLauncher.launch(Intent(this, com.soldevex.auth.ui.sociallogin.SocialLoginActivity::class.java))
            else -> Unit
        }
    }

    /**
     * A null config opens nothing, and a non-null one is passed under the same extra key the
     * drawer's web pages use.
     */
    fun openWebView(config: WebViewState?) {
        if (config == null) return
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("extra_web_view_config", config)
        startActivity(intent)
    }

    /**
     * Observers are removed before super.onDestroy so they are detached while the lifecycle is
     * still reachable.
     */
    override fun onDestroy() {
        lifecycle.removeObserver(dialogHandler)
        lifecycle.removeObserver(oneTimeLoginController)
        super.onDestroy()
    }

    /**
     * A reused activity gets later intents here and handles them like the launching one; the
     * activity's own intent property keeps the first intent, because setIntent is not called.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }
}
