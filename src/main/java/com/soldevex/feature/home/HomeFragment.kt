/*
 * The home screen: a map with a drop-search pin, a bottom sheet of landing action rows, and flash
 * banners over the map. onCreate registers the navigation handlers, the drive-up result launcher,
 * the row adapter and the map lifecycle observer. onCreateView then binds the views and the map
 * and installs the sheet behaviour, and onViewCreated registers the view models and pipes their
 * LiveData into the adapter, the pin and the banners. The map's padding depends on the sheet's top
 * and on the inset offsets, and is recomputed on sheet slides, layouts and map readiness. Row taps
 * arrive through the public on* methods, which turn into view model events or activity launches.
 */
package com.soldevex.feature.home

import app.payment.intent.UserManager as UserAccountManager
import analytics.AnalyticsProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.host.FragmentHost as AndroidNavigator
import androidx.activity.result.ActivityResultLauncher
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import appnav.AppNavigator
import bookings.model.LightBooking as BookingSummary
import camera.CameraMoveListener
import camera.CameraListeners
import androidx.lifecycle.LifecycleOwner
import app.places.search.LandingViewModel
import app.requests.RequestStateHolder
import android.content.Context
import android.location.Location
import com.google.android.gms.maps.MapView
import app.map2.MapPadding
import driveup.checkout.DriveUpCheckoutNavigator as CheckoutNavigation
import app.checkout.navigation.PoeNavigator as BookingNavigationHandler
import app.checkout.navigation.PoaNavigator as CheckoutNavigationHandler
import checkoutnav.OnDemandNavigationHandlers
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import com.soldevex.feature.listing.ui.activity.LeaveReviewActivity
import com.soldevex.feature.listing.ui.activity.ListingDetailsActivity
import com.soldevex.feature.searchparking.ui.LandingActionsBottomSheetBehaviour
import com.soldevex.feature.searchparking.ui.activity.adapter.DriveUpSearchResultContract
import com.soldevex.feature.searchparking.ui.activity.adapter.SearchPlaceAndPickTimeContract
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import app.camera3.AnalyticsTracker as AnalyticsManager
import app.camera3.FeatureFlagKey as FeatureFlag
import app.camera3.FeatureFlagSource as FeatureFlagManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentHomeBinding
import app.viewstate.showDialog
import driveup.DriveUpManager
import com.soldevex.domain.place.PlaceItem as DriveUpSearchParam
import flash.FlashMessage
import belritec.widget.BelriTecView as FlashMessageView
import app.home.callbacks.HomeHiltBaseFragment as BaseHomeFragment
import app.home.callbacks.HomeViewModel
import app.home.callbacks.fetchBooking
import app.booking.ui.BookingAction
import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity
import homenav.HomeNavigationEvent
import insets.doOnApplySystemInsets
import javax.inject.Inject
import com.soldevex.common.ui.activity.WebViewActivity
import app.navigation.handlers.isUsRegion
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import Kg.LandingActionsAdapter
import app.providers2.DropPinStateModel as DropPinState
import app.providers2.BookingState as LandingAction
import landingui.EducationIntroDialog
import landingui.LandingActionViewHolder
import app.location.LocationProvider as UserLocationManager
import app.map.MapLifecycleObserver as MapViewLifecycle
import app.map.MapController as MapsController
import com.google.android.gms.maps.GoogleMap
import app.inject.ReservationNavigationImpl as ReservationNavigation
import navigator.NavigationHandler
import app.launcher.DriveUpIntentFactory as OnDemandNavigation
import app.places.search.SearchParkingViewModel
import checkout.model2.CheckoutContractResult as PreBookCheckoutResult
import app.searchparking.ui.SearchMapCameraListener as DropPinCameraListener
import app.searchparking.ui.BookingTextFormatter as SearchParkingTextFactory
import searchplace.SearchPlaceRequest
import bookings.session.ActiveStartStopSession
import app.format.MessageFormatter as TextFactory
import app.analytics4.Ampli as AmpliTracker
import advertising.MainHandler as TimerFactory
import util.isSameLocation
import ui.viewmodel.BaseViewModel
import app.requests.RequestCallback
import app.viewstate.EventObserver
import app.checkout.DelegatingFunction1
import app.booking.dialog.LeaveDriverReviewDialog
import app.home.callbacks.CommandHandler
import app.home.listeners.LambdaDispatcher
import app.location.LocationState
import app.requests.RequestHandler
import app.searchparking.ui.setSelectedCountText
import com.soldevex.jp.R

@AndroidEntryPoint
class HomeFragment : BaseHomeFragment(), LandingActionViewHolder.Listener, MapViewLifecycle.Listener,
    LeaveDriverReviewDialog.RatingListener {

    /**
     * Hilt fills these when the fragment attaches, before onCreate runs, so they can be used from
     * onCreate onward but not from property initialisers.
     */
    @Inject lateinit var analytics: AnalyticsManager
    @Inject lateinit var ampli: AmpliTracker
    @Inject lateinit var locationManager: UserLocationManager
    @Inject lateinit var textFactory: TextFactory
    @Inject lateinit var searchParkingTextFactory: SearchParkingTextFactory
    @Inject lateinit var mapsController: MapsController
    @Inject lateinit var onDemandNavigation: OnDemandNavigation
    @Inject lateinit var timerFactory: TimerFactory
    @Inject lateinit var featureFlagManager: FeatureFlagManager
    @Inject lateinit var userAccountManager: UserAccountManager
    @Inject lateinit var checkoutNavigation: CheckoutNavigation
    @Inject lateinit var driveUpManager: DriveUpManager
    @Inject lateinit var reservationNavigation: ReservationNavigation
    @Inject lateinit var deviceData: app.preferences.DeviceInfoProvider

    /**
     * Set anew in every onCreateView; the map padding code and all view listeners read it.
     */
    internal lateinit var binding: FragmentHomeBinding
    /**
     * Built once in onCreate, so it outlives view recreation; each new RecyclerView is handed this
     * same instance.
     */
    private var adapter: LandingActionsAdapter? = null

    /**
     * Assigned in onCreateView; openBookingRequest expands it and stays a no-op while it is null.
     */
    internal var landingActionsBehaviour: LandingActionsBottomSheetBehaviour? = null
    /**
     * Overwritten by the first navigation handler added in onCreate; onCreateView applies it only
     * when there is no saved state.
     */
    internal var initialSheetState = BottomSheetBehavior.STATE_EXPANDED
    /**
     * The system inset sizes, filled by the insets callback in onViewCreated and added into the
     * map padding and the sheet peek height.
     */
    internal var extraTopOffset = 0
    internal var extraBottomOffset = 0

    private var timerScheduler: TimerFactory.TimerScheduler? = null
    private var bookingState: LandingAction? = null

    /**
     * Fragment-scoped; its landingActionsViewModel receives most of this screen's navigation
     * events and supplies the landing state.
     */
    internal val homeViewModel by viewModels<HomeViewModel>()
    private val secondaryViewModel by viewModels<SearchParkingViewModel>()
    /**
     * Registered in onCreate rather than in an initialiser, because its contract needs injected
     * fields that don't exist yet at construction.
     */
    internal lateinit var driveUpLauncher: ActivityResultLauncher<List<DriveUpSearchParam>?>

    /**
     * Created during construction, since registerForActivityResult must run before the fragment is
     * created. A null result (cancelled screen) does nothing, and the overload of openBooking is
     * chosen by the contract's result type.
     */
    private val listingDetailsLauncher =
        registerForActivityResult(ListingDetailsActivity.ListingDetailsActivityContract()) { booking ->
            booking?.let(::openBooking)
        }
    /**
     * Launched by the relocation card with LAST_LOCATION; only a non-null pick reaches the view
     * model.
     */
    internal val searchPlaceLauncher =
        registerForActivityResult(SearchPlaceAndPickTimeContract()) { result ->
            result?.let { homeViewModel.onSearchPlaceSelected(it) }
        }
    /**
     * A finished checkout hands its result to openBookingRequest.
     */
    private val preBookCheckoutLauncher =
        registerForActivityResult(PreBookCheckoutActivity.PreBookCheckoutActivityContract()) { result ->
            result?.let(::openBookingRequest)
        }

    /**
     * Does nothing when the result carries no booking id.
     */
    internal fun openBookingRequest(result: PreBookCheckoutResult) {
        result.bookingId?.let {
            // Expands the sheet first, so the booking row is in view when the fetched booking
            // arrives.
            landingActionsBehaviour?.setState(BottomSheetBehavior.STATE_EXPANDED)
            // isVoice is read before the asynchronous fetch, so the callback passes the flag that
            // came with this result.
            val isVoice = result.isVoice
            homeViewModel.bookingRepository.fetchBooking(it.toInt()) { booking ->
                homeViewModel.onBookingFetched(booking, isVoice)
            }
        }
    }

    fun openBooking(booking: Booking) {
        // Nothing opens here; the event goes to the view model and is acted on by the registered
        // navigation handlers.
        homeViewModel.sendNavigationEvent(HomeNavigationEvent.OpenBooking(booking))
    }

    fun stopActiveSession(activeStartStopSession: ActiveStartStopSession) {
        homeViewModel.startStopSessionManager.stopSession(activeStartStopSession)
    }

    private fun searchAtMapCenter() {
        // Returns silently when the map has no camera target yet.
        val cameraTarget = mapsController.getCameraTarget() ?: return
        // userLocation may be null; the intent then carries no current location.
        val userLocation = locationManager.getLastLocation()
        val isAtUserLocation = isSameLocation(cameraTarget, locationManager.getLastLocation())
        startActivity(
            reservationNavigation.searchParkingIntent(requireContext(), cameraTarget, userLocation, isAtUserLocation)
        )
    }

    private fun showFlashMessage(message: FlashMessage) {
        val bannerMessages = binding.landingBannerMessages
        // The message itself is the view's tag, so a message that is already shown (as found by
        // findViewWithTag) isn't added a second time.
        if (bannerMessages.findViewWithTag<View>(message) == null) {
            val messageView = FlashMessageView(binding.root.context)
            messageView.setTitle(null)
            messageView.setMessage(message.message)
            messageView.setFlashState(message.flashState)
            val hideDelay = message.hideDelay
            // A hideDelay of -1 leaves the view's own default in place.
            if (hideDelay != -1L) {
                messageView.hideDelay = hideDelay
            }
            // The message keeps its view so it can reach the banner it produced.
            message.view = messageView
            if (message.action != null) {
                // The action is read at click time, so it may still change or become null after
                // the banner is built.
                messageView.setOnClickListener { message.action?.invoke() }
            }
            messageView.tag = message
            bannerMessages.addView(messageView)
        }
    }

    private fun onStartSessionClicked() {
        homeViewModel.landingActionsViewModel.sendNavigationEvent(HomeNavigationEvent.StartSession)
    }

    /**
     * The intro dialog shows only while the intros are unseen and the flag (default false) is on;
     * after that a tap sends the Search event directly.
     */
    private fun onSearchClicked() {
        if (!userPreferences.hasSeenIntros() &&
            featureFlagManager.get(FeatureFlag(false, "show_cs_education_intros"))
        ) {
            val dialog = EducationIntroDialog.newInstance(
                EducationIntroDialog.IntroType.LANDING_INTERSTITIAL_INTRO
            ) {
                // In the dialog path, Search is sent only when the dialog's callback runs.
                homeViewModel.landingActionsViewModel.sendNavigationEvent(HomeNavigationEvent.Search)
            }
            // The intros are marked seen before the dialog shows, so it appears at most once even
            // if it is dismissed.
            userPreferences.setSeenIntros()
            showDialog(dialog, "LANDING_INTERSTITIAL_INTRO", parentFragmentManager)
            return
        }
        homeViewModel.landingActionsViewModel.sendNavigationEvent(HomeNavigationEvent.Search)
    }

    // Keeps the map and its overlays centred in the area left visible above the bottom sheet.
    internal fun updateMapPadding(sheetTop: Int?) {
        // Skips calls that arrive before the fragment is created or after it is destroyed, when
        // the binding can't be used.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return
        // A null sheetTop means the sheet's current top; the slide callback passes the exact top
        // for each frame.
        val top = sheetTop ?: binding.actionsLayout.landingActionsSheet.top
        // Example with topContainer 200 high: a sheet top of 1000 gives visibleHeight 800,
        // halfHeight 400, translation 0, topPadding 400+extraTopOffset, banner bottom max(800,
        // extraBottomOffset) and map bottom max(400, extraBottomOffset).
        val visibleHeight = top - binding.topContainer.height
        val halfHeight = visibleHeight / 2
        // Only a sheet above the top container moves the map: a sheet top of 100 gives
        // visibleHeight -100 and halfHeight -50, so the map shifts up 50 and its paddings use
        // abs(-50)=50.
        val translation = min(halfHeight.toFloat(), 0f)
        val topPadding = abs(halfHeight) + extraTopOffset
        val bannerBottomPadding = max(abs(visibleHeight), extraBottomOffset)
        val mapBottomPadding = max(abs(halfHeight), extraBottomOffset)
        val currentPadding = mapsController.mapPadding
        mapsController.mapPadding =
            MapPadding(currentPadding.left, topPadding, currentPadding.right, mapBottomPadding)
        binding.containerMapOverlays.updatePadding(top = topPadding, bottom = mapBottomPadding)
        binding.landingBannerMessagesContainer.updatePadding(bottom = bannerBottomPadding)
        binding.map.translationY = translation
        binding.containerMapOverlays.translationY = translation
    }

    override fun onRatingSelected(booking: BookingSummary, rating: Float) {
        val intent = LeaveReviewActivity.createIntent(
            requireActivity(),
            bookingId = booking.id,
            rating = rating,
        )
        // Opens the review screen with request code 8, which has the initial rating filled in.
        startActivityForResult(intent, 8)
    }

    /**
     * A changed rating takes the same path as a first one.
     */
    override fun onRatingChanged(booking: BookingSummary, rating: Float) = onRatingSelected(booking, rating)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before onCreateView, which reads initialSheetState.
        navigationHandlers += NavigationHandler { initialSheetState = it }
        navigationHandlers += AppNavigator.ActivityHandler(requireActivity())
        val androidNavigator = AndroidNavigator(this)
        // The order of handlers in navigationHandlers follows the order of these appends.
        navigationHandlers += listOf(
            CheckoutNavigationHandler(
                9,
                androidNavigator,
                featureFlagManager,
                checkoutNavigation,
                onDemandNavigation,
            ),
            BookingNavigationHandler(androidNavigator, 10),
            OnDemandNavigationHandlers.StartHandler(androidNavigator, 12),
        )
        navigationHandlers += RequestHandler(LambdaDispatcher(24, this))
        // Ties the map's lifecycle to the fragment's, not the view's.
        lifecycle.addObserver(mapsController.mapViewLifecycle)
        adapter = LandingActionsAdapter(
            analytics, searchParkingTextFactory, timerFactory, featureFlagManager,
            locationManager, ampli
        ).also { adapter ->
            adapter.callbackInvoker = this
        }
        driveUpLauncher = registerForActivityResult(
            DriveUpSearchResultContract(featureFlagManager, onDemandNavigation),
        ) { result ->
            result?.let {
                homeViewModel.onDriveUpSearchResult(it)
            } ?: run {
                homeViewModel.onDriveUpSearchCanceled()
            }
        }
        // Registers this fragment as a listener of the map lifecycle; its onMapReady is empty.
        mapsController.mapViewLifecycle.listeners.add(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false).apply {
            // Lets LiveData in binding expressions follow the view's lifecycle.
            lifecycleOwner = viewLifecycleOwner
            // Fails early if the text factory hasn't been injected.
            textFactory
            actionsLayout.recyclerView.apply {
                // The qualifier is needed because inside this apply, a bare adapter would mean the
                // RecyclerView's own property.
                adapter = this@HomeFragment.adapter
                layoutManager = LinearLayoutManager(requireContext())
            }
            startSessionBackgroundButton.setOnClickListener {
                onStartSessionClicked()
            }
            // The pin starts in a default state, showing the arrow icon and not the EV one; its
            // taps search at the map's centre.
            dropSearchPin.state = DropPinState()
            dropSearchPin.pinImgArrow.isVisible = true
            dropSearchPin.pinImgEv.isVisible = false
            dropSearchPin.root.setOnClickListener {
                searchAtMapCenter()
            }

            searchBubble.setOnClickListener {
                onSearchClicked()
            }
            searchBubble.isVisible
            // When the flag (default false) is on, the relocation card takes the grey card
            // background.
            if (featureFlagManager.get(FeatureFlag(false, "should_hide_homepage_search_bar"))) {
                cardSearchRelocationV2.setBackgroundResource(R.color.grey_card_background)
            }
            cardSearchRelocationV2.setOnClickListener {
                searchPlaceLauncher.launch(
                    SearchPlaceRequest.LAST_LOCATION
                )
            }
        }
        // The map view is bound with the saved state here, before any map-ready callback can fire.
        mapsController.mapViewLifecycle.onCreate(binding.map, savedInstanceState)
        // Padding is applied again once the map exists, since padding set on it earlier can't take
        // effect.
        mapsController.mapReadyCallbacks.add { updateMapPadding(null) }

        val landingActionSheet = binding.actionsLayout.landingActionsSheet
        val layoutParams = landingActionSheet.layoutParams
        // Throws IllegalArgumentException otherwise; the check also smart-casts layoutParams,
        // which the behaviour assignment below relies on.
        require(layoutParams is CoordinatorLayout.LayoutParams) { "The view is not a child of CoordinatorLayout" }
        val behavior = LandingActionsBottomSheetBehaviour(landingActionSheet.context, null).apply {
            // A fresh view takes initialSheetState; a recreated one keeps whatever state the
            // restore gives it.
            if (savedInstanceState == null) setState(initialSheetState)
            lockedState = -1
        }
        layoutParams.behavior = behavior
        // The peek height, like the initial state, is set only on a fresh view; it is the
        // dimension plus extraBottomOffset at this point.
        if (savedInstanceState == null) {
            behavior.setPeekHeight(
                requireActivity().resources.getDimension(R.dimen.home_sheet_peek_height).toInt() + extraBottomOffset
            )
        }
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}

            // Each frame of a drag recomputes the padding from the exact sheet top, and state
            // changes alone are ignored.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                updateMapPadding(bottomSheet.top)
            }
        })

        landingActionsBehaviour = behavior
        // When the first row is an active start/stop booking and the adapter's fm is null, fm gets
        // a new TimerScheduler on the adapter's timer factory's main handler.
        if (adapter?.list?.firstOrNull() is LandingAction.ActiveStartStopBooking) {
            adapter?.let { adapter ->
                if (adapter.fm == null) {
                    adapter.fm = TimerFactory.TimerScheduler(adapter.timerFactory.mainHandler)
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Overload resolution by static type picks which registerViewModel runs for each view
        // model.
        registerViewModel(homeViewModel)
        registerViewModel(secondaryViewModel)
        registerViewModel(homeViewModel.landingActionsViewModel)
        // Bound to the view lifecycle, so it stops observing when the view is destroyed.
        driveUpManager.bind(viewLifecycleOwner)

        // Each location update (null when unknown) goes to the view model, and also to the command
        // handler as Located, with the LatLng or null.
        locationManager.observeLocation(null).asLiveData().observe(viewLifecycleOwner) {
            homeViewModel.onLocationUpdated(it)
            CommandHandler(0, this).invoke(LocationState.Located(it?.let { l -> LatLng(l.latitude, l.longitude) }))
        }
        homeViewModel.dropPinState.observe(viewLifecycleOwner) {
            binding.dropSearchPin.state = it
        }
        homeViewModel.nearbySpacesCount.observe(viewLifecycleOwner) {
            binding.dropSearchPin.setSelectedCountText(requireContext(), it)
        }
        homeViewModel.landingActionsViewModel.landingState.observe(viewLifecycleOwner) {
            adapter?.setLandingState(it)
        }
        homeViewModel.flashMessages.observe(viewLifecycleOwner) {
            showFlashMessage(it)
        }
        // Messages from the landing view model go through a DelegatingFunction1 bound to this
        // fragment.
        homeViewModel.landingActionsViewModel.messageLiveData.observe(viewLifecycleOwner) { DelegatingFunction1(29, this)(it) }
        homeViewModel.landingActions.observe(viewLifecycleOwner) {
            // The adapter keeps its list across view recreation, and onCreateView and onResume
            // read its first row.
            adapter?.submitList(it)
        }
        homeViewModel.landingActionsViewModel.openBookingEvent.observe(viewLifecycleOwner) {
            openBooking(it)
        }
        homeViewModel.stopSessionEvent.observe(viewLifecycleOwner) {
            stopActiveSession(it)
        }
        mapsController.cameraListeners.add(DropPinCameraListener(binding.dropSearchPin))

        mapsController.cameraListeners.add(object : CameraMoveListener {
            // A move clears the pin location, so a stale target isn't used while the camera is
            // moving.
            override fun onCameraMoveStarted() {
                homeViewModel.onDropPinLocationChanged(null)
            }

            override fun onCameraIdle(target: LatLng) {
                val controller = mapsController
                val userLocation = locationManager.getLastLocation()
                val cameraTarget = controller.getCameraTarget()
                // A null camera target counts as away from the user, which shows the button.
                val isAtUserLocation = cameraTarget != null && isSameLocation(cameraTarget, userLocation)
                val button = binding.btnCurrentLocationSearch
                if (isAtUserLocation) {
                    button.hide()
                } else {
                    button.show()
                }
                // The pin location is reported only while the pin is visible.
                if (binding.dropSearchPin.root.visibility == View.VISIBLE) {
                    homeViewModel.onDropPinLocationChanged(target)
                }
            }
        })

        // The insets are only stored here; they take effect at the next updateMapPadding call,
        // such as from the layout listeners below.
        binding.root.doOnApplySystemInsets { insets ->
            extraTopOffset = insets.top
            extraBottomOffset = insets.bottom
        }
        // Runs once, after the next layout, or at once if the root is already laid out.
        binding.root.doOnLayout { updateMapPadding(null) }
        // Runs again each time the sheet's bounds change, including peek height changes.
        binding.actionsLayout.landingActionsSheet.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateMapPadding(null)
        }

        binding.btnCurrentLocationSearch.setOnClickListener {
            homeViewModel.onCurrentLocationSearchClicked()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes only when the first row is an active start/stop booking; the session id is
        // null when the landing state holds none.
        if (adapter?.list?.firstOrNull() is LandingAction.ActiveStartStopBooking) {
            val activeSessionID =
                (homeViewModel.landingActionsViewModel.landingState.value)?.let { it.activeStartStopSession?.booking?.id }
            homeViewModel.landingActionsViewModel.refreshActiveSession(
                true,
                activeSessionID
            )
        }
        // Logged on every resume, including returns from other screens.
        analytics.logEvent(R.string.event_search_back, AnalyticsProvider.FIREBASE)
        mapsController.runWhenMapReady {
            mapsController.getCameraTarget()
        }
    }

    override fun onMapReady(map: GoogleMap?) {}

    // The landing rows' actions (LandingActionsAdapter calls them on this screen).

    /** Opens the booking the landing state shows: the active one, else the upcoming one. */
    fun onViewBooking() {
        // Does nothing while there is no state or when the state has neither booking.
        val state = homeViewModel.landingActionsViewModel.state.value ?: return
        (state.activeBooking ?: state.upcomingBooking)?.let(::openBooking)
    }

    fun onCancelBooking(booking: Booking) = openBookingWithAction(booking, BookingAction.Cancel)

    /**
     * Modify opens the details screen with no preset action.
     */
    fun onModifyBooking(booking: Booking) = openBookingWithAction(booking, BookingAction.NoAction)

    fun onExtendBooking(booking: Booking) = openBookingWithAction(booking, BookingAction.Extend)

    /** The booking details screen, opened on [action] (its extra_booking_action). */
    private fun openBookingWithAction(booking: Booking, action: BookingAction) {
        val intent = DriverBookingDetailsActivity.createIntent(requireActivity(), booking)
        intent.putExtra("extra_booking_action", action)
        // Request code 1 is shared by cancel, modify and extend, so a result can't tell which
        // action started it.
        startActivityForResult(intent, 1)
    }

    /**
     * The same as a search bubble tap, intro dialog included.
     */
    fun onSearchDestination() = onSearchClicked()

    fun onFindParking() = onSearchClicked()

    /** Books a past booking's space again: its full booking is fetched, then parked again. */
    fun onBookAgain(pastBooking: BookingSummary?) {
        // A missing summary or id ends here, and a fetch that yields no booking is ignored.
        val bookingId = pastBooking?.id ?: return
        homeViewModel.bookingRepository.fetchBooking(bookingId) { booking ->
            booking?.let { homeViewModel.landingActionsViewModel.parkAgain(it) }
        }
    }

    /** Messages the lister of [booking]: its booking opens, where the conversation with the lister is. */
    fun onMessageLister(booking: Booking) = openBooking(booking)

    /** Asks customer service to find parking for the driver: the region's help centre opens. */
    fun onFindParkingForUs() = openCustomerSupport()

    /** The search row's text-message action reaches customer service through the support screen. */
    fun onSendSearchParkingTextMessage() = openCustomerSupport()

    fun onSearchParkingCustomerSupport() = openCustomerSupport()

    private fun openCustomerSupport() {
        // The region is chosen from the location manager's isUsRegion.
        startActivity(WebViewActivity.createRegionIntent(requireContext(), locationManager.isUsRegion()))
    }

    /** Cancels the start/stop session the landing state shows: its booking opens on the cancel action. */
    fun onStartStopCancelled() {
        // Goes through onCancelBooking, so the details screen opens on Cancel; it does nothing
        // when no session booking is known.
        homeViewModel.landingActionsViewModel.state.value?.activeStartStopSession?.booking?.let(::onCancelBooking)
    }

    /** Opens the checkout of the start/stop session the landing state shows. */
    fun onStartStopCheckoutButton() = homeViewModel.landingActionsViewModel.resumeStartStopCheckout()

    /** Stops the start/stop session the landing state shows. */
    fun onStartStopStopSession() {
        // Does nothing when the landing state holds no start/stop session.
        homeViewModel.landingActionsViewModel.state.value?.activeStartStopSession?.let(::stopActiveSession)
    }

    // BaseFragment's members under the names this screen uses.
    private val navigationHandlers get() = lifecycleActions

    /**
     * The newer view model base uses the base fragment's own observeViewModel.
     */
    private fun registerViewModel(viewModel: BaseViewModel) = observeViewModel(viewModel)

    /** A view model of the older base: only its navigation requests reach this screen's handlers. */
    private fun registerViewModel(viewModel: app.ui4.BaseViewModel) {
        // Only the request state is observed, and each event is passed to a RequestCallback bound
        // to this fragment.
        viewModel.getRequestState().observe(viewLifecycleOwner, EventObserver(RequestCallback(0, this)))
    }

    /**
     * The base fragment's preference storage; onSearchClicked reads and sets the seen-intros flag
     * through it.
     */
    private val userPreferences get() = preferenceStorage

    // The map controller's members under the names this screen uses.
    private val MapsController.mapViewLifecycle: MapViewLifecycle get() = lifecycleObserver

    /**
     * These extensions are declared inside the class, so the renamed members exist only within
     * this fragment.
     */
    private fun MapViewLifecycle.onCreate(mapView: MapView, savedInstanceState: Bundle?) = bind(mapView, savedInstanceState)

    /**
     * A new CameraListeners wrapper over the controller is built on each access.
     */
    private val MapsController.cameraListeners: CameraListeners get() = CameraListeners(this)

    private fun DriveUpManager.bind(owner: LifecycleOwner) = observe(owner)

    // The landing view model's members under the names this screen uses.
    private val LandingViewModel.landingState get() = state

    /**
     * Events go out through RequestStateHolder's sender for this view model.
     */
    private fun LandingViewModel.sendNavigationEvent(event: HomeNavigationEvent) =
        RequestStateHolder.RequestSender.send(this, event)

    /** The search at the map's centre, with the user's location (when known) as the current one. */
    private fun ReservationNavigation.searchParkingIntent(
        context: Context,
        mapCenter: LatLng,
        userLocation: Location?,
        isAtUserLocation: Boolean,
    ) = createDropPinSearchIntent(context, mapCenter, userLocation?.let { LatLng(it.latitude, it.longitude) }, isAtUserLocation)

    /** A listing details screen that ended in a booking: the booking is fetched and opened, as after a checkout. */
    private fun openBooking(result: PreBookCheckoutResult) = openBookingRequest(result)

    /** The user's location updates (no radius: createBoundsForRadius with null). */
    private fun UserLocationManager.observeLocation(radius: Float?) = createBoundsForRadius(radius)
}
