/*
 * Hosts the main drawer screen and routes everything that reaches it. onCreate registers the
 * navigators and a navigation callback handler, inflates the drawer binding, binds the account
 * view model's streams and sets the navigation graph, then routes the launching intent. Later
 * intents go through onNewIntent, which opens a booking, passes search data to the view model as a
 * profile item, or falls back to the same intent routing. Results from started activities come
 * back through onActivityResult, which shows one-time-login notices, starts a search from a
 * checkout result, or reloads the home actions or the bookings list. Drawer clicks go to the view
 * model first, then close the drawer.
 */
package com.soldevex.common.ui.activity

import app.payment.intent.AuthLifecycleObserver
import app.payment.intent.UserManager
import actions.NavigationResultObserver
import analytics.AnalyticsProvider
import analytics.ExponeaSetup
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.ui7.DrawerLockListener as DestinationChangedListener
import app.ui7.doSearchCoroutine
import app.ui7.InjectableComponentActivity
import driveup.checkout.DriveUpCheckoutNavigator
import checkout.model2.CheckoutContractResult
import checkout.model2.CheckoutEnd
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.soldevex.R
import com.soldevex.common.ui.widget.navigation.NavigationMenu
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.bookings.ui.fragment.DriverBookingsListFragment
import com.soldevex.feature.home.HomeFragment
import com.soldevex.feature.usermanagement.ui.fragment.profile.ProfileFragment
import com.soldevex.feature.usermanagement.ui.activity.RegistrationActivity
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity
import app.checkout2.ActivityResultDispatcher
import app.activityresult.ActivityResultRouter
import app.ui.binding.BaseDrawerBinding
import app.dialog5.AutoDismissImageDialog
import app.dialog5.AlertDialogV2 as MessageDialog
import events.EventDispatcher
import app.viewstate.EventObserver
import app.fragment.BaseFragment
import app.navigation.handlers.NavigationCallbackHandler
import ui.host.ActivityHost
import javax.inject.Inject
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.launch
import app.di2.ListingFetcher
import app.location.LocationProvider
import app.booking.AccountViewModel
import app.booking.ActionDispatcher
import main.DispatchFunction
import com.soldevex.common.ui.widget.navigation.NavigationItem
import app.requests.RequestHandler
import app.checkout.navigation.CheckoutEntryPoint.ListingNavigator
import app.checkout.navigation.PoaNavigator
import app.checkout.navigation.PoeNavigator
import observers.ActionResultObserver
import observers.BookingResultObserver
import app.launcher.DriveUpIntentFactory
import app.listing.data.createMapSearchItem
import app.inject.ReservationNavigationImpl
import results.AddListingResultCallback
import results.RegistrationResultCallback
import app.activityresult.ResultRouter
import app.activityresult.TaggedActivityResultCallback
import app.activityresult.TaggedResultCallback
import app.providers2.SearchMetaData
import app.context.AppContextHolder
import app.consent.ConsentNavigation
import advertising.DeepLinkMatcher
import advertising.logInfo

class MainActivity : InjectableComponentActivity(), NavigationMenu.OnNavigationMenuListener, ProfileFragment.ProfileListener {

    companion object {
        const val defaultRequestCode = 0

        // Request codes handed to the navigators and checked again in onActivityResult
        private const val REQUEST_CODE_POA = 6
        private const val REQUEST_CODE_POE = 7
        private const val REQUEST_CODE_LISTING = 8
        private const val REQUEST_CODE_OTL_CC = 20
        private const val REQUEST_CODE_OTL_DL = 21
        /**
         * Matched only in onRequestPermissionsResult, which passes it on as a location permission
         * result.
         */
        private const val REQUEST_CODE_PERMISSIONS = 10001

        private const val EXTRA_SILENT_SIGN_IN = "extra_silent_sign_in"
        private const val EXTRA_IS_VOICE = "extra_is_voice"
        private const val EXTRA_LAT_LNG_IS_VOICE = "extra_lat_lng_is_voice"
        /**
         * The same "data" key is read as an Int for listing results in onActivityResult; the two
         * reads belong to different request codes.
         */
        private const val EXTRA_OTL_IN_PROGRESS = "data"
        /**
         * Read as a CheckoutContractResult for every request code, before the request code
         * branches are checked.
         */
        private const val EXTRA_DATA = "EXTRA_DATA"
        private const val EXTRA_BOOKING_ID = "extra_booking_id"
        private const val EXTRA_SEARCH_META_DATA = "extra_search_meta_data"
    }

    /**
     * Exposed to other code under the name spaceOwnerActionsDialogFactory.
     */
    @Inject
    lateinit var analyticsTracker: AppContextHolder

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var exponea: ExponeaSetup

    @Inject
    lateinit var locationProvider: LocationProvider

    @Inject
    lateinit var checkoutNavigation: DriveUpCheckoutNavigator

    @Inject
    lateinit var listingFetcher: ListingFetcher

    @Inject
    lateinit var onDemandNavigation: DriveUpIntentFactory

    /**
     * Given an ActivityHost and added as a lifecycle observer in onCreate, and removed in
     * onDestroy; its context and dialogHandler show the one-time-login notices in
     * onActivityResult.
     */
    @Inject
    lateinit var oneTimeLoginController: AuthLifecycleObserver

    /**
     * Exposed to other code under the name reservationNavigation.
     */
    @Inject
    lateinit var sessionStore: ReservationNavigationImpl

    /**
     * One AccountViewModel scoped to this activity by viewModels(); the layout binding, drawer
     * handling, intent routing and result handlers all work on this instance.
     */
    val viewModel: AccountViewModel by viewModels()

    /**
     * AppBarConfiguration in setupToolbar treats these destinations as top level, so with the
     * drawer layout the toolbar shows the drawer toggle on them instead of an up arrow.
     */
    val topLevelDestinationIds = setOf(
        R.id.homeFragment,
        R.id.bookingsFragment,
        R.id.messageCenterFragment,
        R.id.listingsFragment,
        R.id.helpFragment
    )

    /**
     * The launchers are property initializers, so they register while the activity is being
     * constructed, before it starts, as registerForActivityResult requires.
     */
    private val addListingLauncher =
        registerForActivityResult(WebViewActivityAddListingContract(), AddListingResultCallback(this))

    private val profileWebViewLauncher = registerForActivityResult(
        ProfileWebviewActivity.ProfileWebViewActivityResultContract(),
        TaggedResultCallback(this)
    )

    val addVehicleLauncher =
        registerForActivityResult(UserManagementActivity.AddVehicleActivityResults(), ActivityResultRouter(6, this)::onActivityResult)

    private val addPaymentCardLauncher =
        registerForActivityResult(UserManagementActivity.AddPaymentCardActivityResults(), TaggedActivityResultCallback(this))

    val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ActivityResultDispatcher(3, this)::onActivityResult
    )

    /**
     * This launcher and the next use the same registration contract but deliver to different
     * callbacks: this one to a ResultRouter bound to this activity, the next to a
     * RegistrationResultCallback; navigationRegistrationLauncher exposes only the second.
     */
    val registrationLauncher =
        registerForActivityResult(RegistrationActivity.RegistrationActivityContract(), ResultRouter(3, this)::onActivityResult)

    private val registrationResultLauncher =
        registerForActivityResult(RegistrationActivity.RegistrationActivityContract(), RegistrationResultCallback(this))

    /**
     * Assigned in onCreate; setupToolbar, handleIntent, closeDrawerIfOpen and onDestroy read it,
     * so they must not run before onCreate has inflated it.
     */
    lateinit var binding: BaseDrawerBinding

    // The names NavigationCallbackHandler's main-screen case reads (kind 3).
    val mainViewModel: AccountViewModel get() = viewModel

    /**
     * These getters return the same launcher or injected instance on every call, under the names
     * other code reads; they register nothing new.
     */
    val profileLauncher get() = profileWebViewLauncher

    /** The registration a signed-out user's drawer item asks for (NavigationCallbackHandler kind 3). */
    val navigationRegistrationLauncher get() = registrationResultLauncher

    /** The drawer's add-listing item opens the add-listing web view through this launcher. */
    val resultScreenLauncher get() = addListingLauncher

    val vehicleLauncher get() = addVehicleLauncher

    val paymentMethodLauncher get() = addPaymentCardLauncher

    val microphonePermissionLauncher get() = requestPermissionLauncher

    val locationManager: LocationProvider get() = locationProvider

    // The factory of the space owner actions sheet (the drawer's listing item opens it).
    val spaceOwnerActionsDialogFactory: AppContextHolder get() = analyticsTracker

    // The reservation navigation doSearchCoroutine books the searched place through.
    val reservationNavigation: ReservationNavigationImpl get() = sessionStore

    // Opens the consent wall for the consent requests of the view model (registered with the
    // activity before it starts, as registerForActivityResult requires).
    val consentNavigation = ConsentNavigation(this)

    /**
     * Needs the inflated layout, since both the drawer layout and the nav_main_container lookup
     * come from the content view set in onCreate.
     */
    fun setupToolbar(toolbar: Toolbar) {
        val appBarConfiguration = AppBarConfiguration(topLevelDestinationIds, binding.drawerLayout)

        toolbar.setupWithNavController(
            findNavController(R.id.nav_main_container),
            appBarConfiguration
        )
    }

    /**
     * The voice extra wins over everything: with both the voice and silent sign-in extras set,
     * only the voice search runs. A non-voice intent does nothing unless the session is
     * authenticated.
     */
    fun handleIntent(intent: Intent) {
        val isSilentSignIn = intent.getBooleanExtra(EXTRA_SILENT_SIGN_IN, false)

        if (intent.getBooleanExtra(EXTRA_IS_VOICE, false)) {
            handleVoiceSearch(intent.getParcelableExtra(EXTRA_LAT_LNG_IS_VOICE), true)
        } else if (userManager.session.isAuthenticated()) {
            if (isSilentSignIn) {
                // Show the silent sign-in notice, then fade it out
                binding.contentBinding.root.visibility = View.VISIBLE
                binding.contentBinding.root.alpha = 1f
                binding.contentBinding.root
                    .animate()
                    .setStartDelay(2000L)
                    .alpha(0f)
                    .setDuration(1000L)
                    .withEndAction { binding.contentBinding.root.visibility = View.GONE }
                    .start()
            }

            // Runs for any authenticated non-voice intent, with or without the notice; the
            // ActionDispatcher is cast to the (User?, Throwable?) callback type fetchUser takes.
            viewModel.userManager.fetchUser(false, ActionDispatcher(0, viewModel) as (com.soldevex.feature.usermanagement.data.model.domain.soldevex.User?, Throwable?) -> Unit)
        }
    }

    /**
     * The position text is "latitude, longitude"; for example LatLng(52.5, 13.4) gives "52.5,
     * 13.4", and a null LatLng gives null text. Both values and the input mode are stored on the
     * view model before searchLocation is called.
     */
    fun handleVoiceSearch(lngLat: LatLng?, googleAssistant: Boolean) {
        val position = if (lngLat != null) "${lngLat.latitude}, ${lngLat.longitude}" else null
        viewModel.analytics.logTimedEvent(R.string.tracking_event_name_google_assistant_search, stamp = AnalyticsProvider.FIREBASE)
        val inputSource =
            if (googleAssistant) AccountViewModel.VoiceMode.GOOGLE_ASSISTANT else AccountViewModel.VoiceMode.MICROPHONE
        viewModel.voiceSearchLocation = Pair(lngLat, position)
        viewModel.voiceInputSource = inputSource
        viewModel.searchLocation(lngLat, position, false)
    }

    // BaseActivity's binding of the dialog, loader and navigation streams every view model has.
    private fun bindBaseViewModel(viewModel: AccountViewModel) = super.bindViewModel(viewModel)

    /**
     * Each stream is observed with this activity as lifecycle owner, so delivery stops when it is
     * destroyed; plain function observers are wrapped in FunctionObserver.
     */
    private fun bindViewModel(viewModel: AccountViewModel) {
        viewModel.userLiveData.observe(this, FunctionObserver(BookingResultObserver(this)))

        viewModel.issueAlertFlag.observe(this, FunctionObserver(ActionResultObserver(this)))

        viewModel.navigationItemsLiveData.observe(this, FunctionObserver(NavigationResultObserver(this)))
        viewModel.navigationEvent.observe(this, EventObserver(EventDispatcher(this)))
    }

    /**
     * Returns true only when the start drawer was open and has been closed; onBackPressed uses
     * this to decide whether the back press is used up.
     */
    private fun closeDrawerIfOpen(): Boolean {
        val drawerLayout = binding.drawerLayout
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawers()
            return true
        }
        return false
    }

    // A handled drawer item closes the drawer (kind 3 of NavigationCallbackHandler calls this).
    fun onItemHandled() {
        closeDrawerIfOpen()
    }

    /**
     * The view model handles the item before the drawer closes.
     */
    override fun onItemClick(navigationItem: NavigationItem) {
        viewModel.handleNavigationItem(navigationItem)
        closeDrawerIfOpen()
    }

    /**
     * The profile's confirmed log-out: the session ends, the drawer is rebuilt for no user (as after
     * the web profile's log-out) and the profile page closes.
     */
    override fun onProfileAction() {
        userManager.clearSession2()
        viewModel.onUserUpdated(null)
        findNavController(R.id.nav_main_container).popBackStack()
    }

    override fun onHeaderClick() {
        // A header tap takes the same path as a drawer item, as a ShowProfileItem.
        viewModel.handleNavigationItem(NavigationItem.ShowProfileItem)
        closeDrawerIfOpen()
    }

    /**
     * Works in two independent stages: the one-time-login notices first, then the checkout,
     * listing and POA/POE chain. The chain runs for every request code, so any result carrying a
     * checkout result with kickOffSearch starts a search, and that search takes the place of the
     * listing and POA/POE reloads.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The notices use the one-time-login controller's context rather than this activity.
        val context = oneTimeLoginController.context
        when {
            requestCode == REQUEST_CODE_OTL_CC && resultCode == RESULT_OK -> {
                // An in-progress flag of true gives a dialog with an OK button; a missing intent
                // or a false flag gives the auto-dismissing uploaded notice.
                if (data != null && data.getBooleanExtra(EXTRA_OTL_IN_PROGRESS, false)) {
                    val oneTimeLoginDialog = MessageDialog.Builder().apply {
                        messageRes = R.string.dialog_otl_booking_cc_photo_processing
                        footnoteRes = R.string.dialog_otl_booking_text_cc_text
                        negativeButtonRes = R.string.ok
                        negativeHandler = null
                    }
                    oneTimeLoginController.dialogHandler.showErrorDialog(oneTimeLoginDialog)
                } else {
                    AutoDismissImageDialog.show(
                        context,
                        context.getString(R.string.dialog_otl_booking_cc_photo_uploaded)
                    )
                }
            }

            requestCode == REQUEST_CODE_OTL_DL && resultCode == RESULT_OK -> {
                AutoDismissImageDialog.show(
                    context,
                    context.getString(R.string.dialog_otl_booking_text)
                )
            }
        }

        // Returns null unless a result exists with kickOffSearch set. dateEnd is filled only for
        // an EndDateTime end; a Monthly end gives dateEnd null and monthly true.
        fun pullDataFromCheckout(jpResult: CheckoutContractResult?): SearchMetaData? =
            if (jpResult != null && jpResult.kickOffSearch) {
                SearchMetaData(
                    destination = PlaceItem.createMapSearchItem(jpResult.jpListing),
                    dateStart = jpResult.startDateTime,
                    dateEnd = (jpResult.endDateTime as? CheckoutEnd.EndDateTime)?.dateTime,
                    monthly = jpResult.endDateTime is CheckoutEnd.Monthly,
                )
            } else {
                null
            }

        val result: CheckoutContractResult? = data?.getParcelableExtra<CheckoutContractResult>(EXTRA_DATA)
        val searchData = pullDataFromCheckout(result)
        if (searchData != null) {
            // Launched in lifecycleScope, so the search coroutine is cancelled if the activity is
            // destroyed.
            lifecycleScope.launch { doSearchCoroutine(this@MainActivity, searchData) }
        } else if (requestCode == REQUEST_CODE_LISTING && resultCode == RESULT_OK) {
            // The current screen is the nav host's primary navigation fragment; when the nav host
            // or that fragment is missing, the result is null and neither branch runs.
            val activeFragment = (supportFragmentManager.findFragmentById(R.id.nav_main_container) as NavHostFragment?)
                ?.childFragmentManager?.primaryNavigationFragment as BaseFragment?
            if (activeFragment is HomeFragment) {
                // -1 means no value was returned
                val selectedAction = data?.getIntExtra("data", -1)?.takeIf { it != -1 }
                activeFragment.landingActionsBehaviour?.state = BottomSheetBehavior.STATE_EXPANDED
                activeFragment.homeViewModel.landingActions.loadActions(false, selectedAction)
            } else if (activeFragment is DriverBookingsListFragment) {
                // The bookings list reloads from its first page.
                activeFragment.viewModel.loadBookingPage(1, true)
            }
        } else if ((requestCode == REQUEST_CODE_POA || requestCode == REQUEST_CODE_POE) && resultCode == RESULT_OK) {
            val activeFragment = (supportFragmentManager.findFragmentById(R.id.nav_main_container) as NavHostFragment?)
                ?.childFragmentManager?.primaryNavigationFragment as BaseFragment?
            if (activeFragment is HomeFragment) {
                activeFragment.landingActionsBehaviour?.state = BottomSheetBehavior.STATE_EXPANDED
                activeFragment.homeViewModel.landingActions.loadActions(false, null)
            } else if (activeFragment is DriverBookingsListFragment) {
                activeFragment.viewModel.loadBookingPage(1, true)
            }
        }
    }

    override fun onBackPressed() {
        if (closeDrawerIfOpen()) {
            logInfo("MainViewModel", "drawer handling back press")
        } else {
            logInfo("MainViewModel", "activity handle back press")
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launching intent goes to the Exponea setup before any view or navigation setup.
        exponea.handleIntent(intent)
        // The navigation handler and the three navigators are added to the callbacks list with the
        // request codes that onActivityResult checks again.
        callbacks.add(RequestHandler(NavigationCallbackHandler(3, this)))
        val androidNavigator = ActivityHost(this)
        callbacks.addAll(
            listOf(
                PoaNavigator(REQUEST_CODE_POA, androidNavigator, featureFlagManager, checkoutNavigation, onDemandNavigation),
                PoeNavigator(androidNavigator, REQUEST_CODE_POE),
                ListingNavigator(androidNavigator, REQUEST_CODE_LISTING)
            )
        )
        DeepLinkMatcher(this)

        binding = BaseDrawerBinding.inflate(layoutInflater)
        // Setting the lifecycle owner lets LiveData used in the layout's expressions update the
        // views.
        binding.lifecycleOwner = this
        setContentView(binding.root)
        bindBaseViewModel(viewModel)
        bindViewModel(viewModel)

        binding.viewModel = viewModel
        binding.navigationMenu.onNavigationMenuListener = this
        // The controller gets its host before it is added as an observer, so the host is set
        // before the controller receives any lifecycle callback.
        oneTimeLoginController.activity = ActivityHost(this)
        lifecycle.addObserver(oneTimeLoginController)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_main_container) as NavHostFragment?
        val navController = navHostFragment?.navController

        // The graph is set, and the destination listener added, only when the nav host fragment is
        // found.
        if (navController != null) {
            navController.setGraph(navController.navInflater.inflate(R.navigation.nav_main), null)
        }
        navController?.addOnDestinationChangedListener(DestinationChangedListener(this))

        // Routed last, since the voice and silent sign-in paths need both the binding and the
        // bound view model.
        handleIntent(intent)
    }

    /**
     * Wraps a function as a LiveData Observer. Equality and hash follow the wrapped function, so
     * two wrappers of one function compare equal.
     */
    class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function

        override fun onChanged(value: T) = function.invoke(value)

        override fun equals(other: Any?): Boolean {
            // The other object must be both an Observer and a FunctionAdapter before the delegates
            // are compared.
            if (other !is Observer<*> || other !is FunctionAdapter) return false
            return getFunctionDelegate() == other.functionDelegate
        }

        override fun hashCode(): Int = getFunctionDelegate().hashCode()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding drops its view model reference, and the one-time-login controller stops
        // observing, when the activity is destroyed.
        binding.viewModel = null
        lifecycle.removeObserver(oneTimeLoginController)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // -1 is the "no booking" default; any id above it, 0 included, loads that booking.
        val bookingId = intent.getIntExtra(EXTRA_BOOKING_ID, -1)
        val searchMetaData = intent.getParcelableExtra<SearchMetaData>(EXTRA_SEARCH_META_DATA)

        // A booking id takes priority over search data; with neither, the new intent goes through
        // the same routing as a launch intent.
        if (bookingId > -1) {
            viewModel.loadBooking(bookingId, onLoaded = DispatchFunction(viewModel))
        } else if (searchMetaData != null) {
            viewModel.handleNavigationItem(NavigationItem.ProfileItem(searchMetaData))
        } else {
            handleIntent(intent)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only REQUEST_CODE_PERMISSIONS is handled here; other codes reach only the superclass.
        when (requestCode) {
            REQUEST_CODE_PERMISSIONS -> viewModel.onLocationPermissionResult()
        }
    }
}
