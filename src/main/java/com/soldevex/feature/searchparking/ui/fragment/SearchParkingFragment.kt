/*
 * Runs the parking search screen. It connects SearchParkingViewModel and its child view models to
 * a map, a bottom sheet of landing actions and an SRP list, and turns taps, dialog results and
 * activity results into view-model calls or navigation. Launchers and navigators are registered in
 * field initialisers and onCreate, and views are built in onCreateView. Observers and map camera
 * listeners are attached in onViewCreated, and onDestroyView and onDestroy remove what those steps
 * added. Many paths read parkingSearchBarData.searchQuery.value and searchResults.value with !!,
 * so they rely on the view model filling both before the map or view callbacks fire. Extension
 * functions at the end close the search, show a greeting, request location permission and turn a
 * chosen duration into a fixed parking period.
 */
package com.soldevex.feature.searchparking.ui.fragment

import account.UserResult
import account.UserUpdateResult
import activitynavigation.ActivityNavigation
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.doOnLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidnavigation.AndroidNavigator
import bookings.model.LightBooking
import bookingnavigation.AmendBookingNavigation
import bookingnavigation.BookingDetailsNavigator
import bookingnavigation.ExtendBookingNavigator
import app.booking.flow.BookingRepository
import request.CheckoutRequest
import checkout.CheckoutResult
import checkoutnavigation.CheckoutNavigator
import clicklisteners.EvFilterClickListener
import clicklisteners.LocationButtonClickListener
import clicklisteners.ParkNowBannerClickListener
import clicklisteners.ParkNowBannerCloseListener
import clicklisteners.SearchBarClickListener
import clustering.SearchClusterManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.maps.android.SphericalUtil
import com.soldevex.common.ui.activity.MainActivity
import com.soldevex.data.manager.place.PlaceItem
import com.soldevex.data.model.domain.soldevex.CanCallCs
import payment.toDurationConfig
import com.soldevex.feature.bookings.ui.activity.EvBookingDetailActivity
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import com.soldevex.feature.listing.ui.activity.LeaveReviewActivity
import com.soldevex.feature.listing.ui.activity.ListingDetailsActivity
import com.soldevex.feature.quavemex.AndroidAutoSetupActivity
import com.soldevex.feature.searchparking.ui.LandingActionsBottomSheetBehaviour
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.NorvoZaDialog
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import commonui.openAppSettings
import app.ui6.removeDrawerToggle
import app.ui6.setupDrawerToggle
import app.analytics6.Analytics
import core.ExternalNavigationManager
import core.FeatureFlag
import app.camera3.FeatureFlagManager
import core.LocationResult
import dagger.hilt.android.AndroidEntryPoint
import databinding.SearchParkingBinding
import app.viewstate.showDialog
import dialoghelpers.showDialogWithManager
import app.ui.input.DrawerToggle
import driveup.DriveUpManager
import app.driveup.DriveUpSearchResult
import education.EducationInterstitial
import app.booking.dialog.MonthlyUpsellDialog
import education.MonthlyUpsellView
import extensions.DefaultSearchTimes
import extensions.dpToPx
import extensions.observeEvents
import extensions.refresh
import insets.doOnApplyWindowInsets
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import app.viewstate.EventObserver
import listingdetails.ListingDetailsRequest
import location.LocationManager
import login.LoginContract
import mapmodel.CameraListener
import mapmodel.MapPadding
import maps.MapCamera
import maps.MapResumeAction
import maps.MapViewLifecycleObserver
import maps.MapsController
import app.clustering.MarkerDataSource
import markers.ResultMarkerDataSource
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import navigation.NavigationHandle
import androidx.navigation.Navigator
import quavemex.QuaveMexBannerText
import quavemex.QuaveMexLearnMoreText
import quavemex.shouldShowBanner
import parknowdialogs.QuaveMexBannerDialog
import app.hilt.fragment.QuaveMexLearnMoreDialog
import placesearch.DriveUpSearchContract
import placesearch.PlaceSearchContract
import placesearch.PlaceSearchRequest
import app.places.LocationType
import places.displayText
import prefs.AppPreferences
import producttracking.LandingActionTapped
import producttracking.SearchResultsViewed
import producttracking.SearchViewToggled
import resultcallbacks.CheckoutResultCallback
import resultcallbacks.DriveUpSearchResultCallback
import resultcallbacks.EditSearchResultCallback
import resultcallbacks.ListingDetailsResultCallback
import resultcallbacks.LoginResultCallback
import resultcallbacks.PlaceSearchResultCallback
import resultcallbacks.SearchHeaderClickListener
import calreno.SearchSource
import calreno.searchDurationData
import calreno.trackSearchSource
import searchmap.DropSearchPinCameraListener
import searchmap.MonthlyPricesCloseListener
import searchmap.SearchEvent
import searchmap.SearchMapClusterController
import searchmap.SearchParkingTextFactory
import searchmap.bindSearchHeader
import searchmap.updateDropSearchPin
import searchmap.updateMapListToggle
import searchmap.updateMyLocationButton
import searchmap.updateSearchBubble
import searchmodel.DropSearchPinState
import searchmodel.LandingAction
import app.providers2.MonthlyUpsellConfig
import app.providers2.SearchMetaData
import searchmodel.SearchStatus
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.feature.searchparking.data.model.defaultEndDateBaseOnStartDate
import searchmodel.flattenAllResults
import com.soldevex.feature.searchparking.data.model.shouldUpsellMonthly
import app.providers2.toMonthlyUpsellConfig
import searchparking.ActiveBookingsHandler
import searchparking.BackCallback
import app.fragment.BaseFragment
import searchparking.BeaconProximityHandler
import searchparking.BookingEventHandler
import searchparking.DrawerNavigationListener
import searchparking.DropSearchPinClickListener
import searchparking.EducationActionHandler
import searchparking.FlagsHandler
import searchparking.LandingNavigationHandler
import searchparking.LandingStateHandler
import searchparking.ListingFiltersHandler
import searchparking.MapListButtonClickListener
import searchparking.MapListToggleClickListener
import searchparking.MonthlyUpsellHandler
import searchparking.QuaveMexBannerHandler
import searchparking.ParkingEducationHandler
import searchparking.SearchBubbleClickListener
import searchparking.SearchMetaDataHandler
import app.searchparking.ui3.SearchNavigationHandler
import searchparking.SearchQueryHandler
import searchparking.SearchResultsHandler
import searchparking.SearchStatusHandler
import searchparking.SelectedResultHandler
import searchparking.SheetCallback
import searchparking.SheetLayoutChangeListener
import searchparking.StartStopBlockersHandler
import searchparking.ViewToggleClickListener
import searchparking.VoiceSearchCallback
import sharedviewmodel.SharedViewModel
import spans.SpannableText
import srp.SearchListAdapter
import srp.SearchSrpAdapter
import bookings.session.ActiveStartStopSession
import textfactory.TextFactory
import timing.TimerFactory
import trackingtarget.TrackingTarget
import uiext.fadeOut
import uiext.openContactSupport
import app.payment.intent.UserManager
import viewext.show
import viewmodel.BookingFetchedCallback
import viewmodel.BookingLoadedCallback
import viewmodel.CancelBookingAction
import viewmodel.LandingActionEvent
import viewmodel.SearchParkingViewModel
import voice.VoiceIntegrationDialog
import voicedialog.BaseVoiceDialog
import dialog.UserGreetingDialog
import parking.DurationResult
import search.ParkingPeriod
import search.SearchParameters
import selection.DateSelectionListener
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User

/**
 * Hosts the search map, the landing-actions bottom sheet and the SRP list, and is the listener for
 * adapter, camera, cluster, date picker, monthly upsell and QuaveMex dialog callbacks. Most
 * launchers are registered in field initialisers so registration happens before the fragment is
 * created.
 */
@AndroidEntryPoint
class SearchParkingFragment :
    BaseFragment(),
    SearchSrpAdapter.SearchSrpListener,
    MapViewLifecycleObserver.MapCameraListener,
    SearchMapClusterController.ClusterListener,
    NorvoZaDialog.DateSelectionListener,
    MonthlyUpsellView.MonthlyUpsellListener,
    QuaveMexBannerDialog.QuaveMexBannerListener,
    QuaveMexLearnMoreDialog.QuaveMexLearnMoreListener {

    /**
     * viewModels() with no owner argument scopes this view model to the fragment itself. It
     * survives view re-creation but is cleared when the fragment is destroyed.
     */
    val viewModel: SearchParkingViewModel by viewModels()

    /**
     * Also created with viewModels(), so this SharedViewModel belongs to this fragment instance,
     * not to the activity.
     */
    val sharedViewModel: SharedViewModel by viewModels()

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var locationManager: LocationManager

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var textFactory: TextFactory

    @Inject
    lateinit var mapsController: MapsController

    @Inject
    lateinit var externalNavigationManager: ExternalNavigationManager

    @Inject
    lateinit var driveUpManager: DriveUpManager

    @Inject
    lateinit var searchMapClusterController: SearchMapClusterController

    @Inject
    lateinit var timerFactory: TimerFactory

    @Inject
    lateinit var bookingRepository: BookingRepository

    @Inject
    lateinit var searchParkingTextFactory: SearchParkingTextFactory

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var defaultSearchTime: SearchTimes.Range

    @Inject
    lateinit var defaultMonthlySearchTime: SearchTimes.Range

    @Inject
    lateinit var driveUpNavigation: NavigationHandle<Intent>

    /**
     * Assigned in onCreateView before any method that touches views runs. Reading it before the
     * first onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SearchParkingBinding

    /**
     * Created by setupNavDrawer and removed before each re-creation and in onDestroyView. While it
     * is null, onOptionsItemSelected returns false.
     */
    var drawerHelper: DrawerToggle? = null

    /**
     * Built once in onCreate and attached again to each new landingActionsList in onCreateView, so
     * the same adapter and its items outlive individual views.
     */
    var srpAdapter: SearchSrpAdapter? = null

    /**
     * Set at the end of onCreateView and cleared in onDestroyView. All callers use ?., so sheet
     * updates do nothing while no view exists.
     */
    var sheetBehaviour: LandingActionsBottomSheetBehaviour? = null

    /**
     * Handed to the sheet behaviour in onCreateView only when there is no saved state. The
     * clearing paths pass the same literal 3.
     */
    var sheetPeekHeight = 3

    /**
     * Filled by the window-insets callback in onViewCreated. Until the first insets arrive it is
     * 0, so onPanelHeightChanged pads only by the panel overlap.
     */
    var topInset = 0

    /**
     * Added to the sheet height and used as a floor for bottom padding. It is 0 when onCreateView
     * sets the first sheet height, and the insets callback then applies it again with the real
     * inset.
     */
    var bottomInset = 0

    /**
     * Cancelled, purged and nulled in onDestroyView, so no timer task keeps running after the view
     * is gone.
     */
    var refreshTimer: TimerFactory.RepeatingTimer? = null

    // Handle back navigation
    val onBackPressedCallback = BackCallback(this)

    /**
     * Cleared in onDestroyView so no Snackbar tied to a destroyed view stays referenced.
     */
    var snackbar: Snackbar? = null

    var pendingSearchState: LandingAction? = null

    /**
     * Records the search id of the last query logged by logSearchResultsViewed.
     */
    var searchId: String? = null

    /**
     * Built in onCreate and bound to srpList each time a view is created. Its events go to
     * handleUiEvent.
     */
    var listAdapter: SearchListAdapter? = null

    /**
     * Records the listeners this view adds to the injected mapsController.cameraListeners.
     * onDestroyView removes exactly these, so re-creating the view does not leave earlier
     * listeners holding stale bindings.
     */
    private val viewCameraListeners = mutableListOf<CameraListener>()

    // Activity results
    val placeLauncher: ActivityResultLauncher<PlaceSearchRequest> =
        registerForActivityResult(PlaceSearchContract(), PlaceSearchResultCallback(this, 2))

    /**
     * lateinit because its contract needs the injected featureFlagManager and driveUpNavigation,
     * which are not available when field initialisers run. It is registered in onCreate, which
     * registerForActivityResult still accepts because the fragment has not gone past CREATED.
     */
    lateinit var driveUpSearchLauncher: ActivityResultLauncher<List<DriveUpSearchResult>>

    /**
     * The checkout result is handed to CheckoutResultCallback. This launcher is also given to
     * CheckoutNavigator in onCreate.
     */
    val preBookCheckoutLauncher: ActivityResultLauncher<CheckoutRequest> =
        registerForActivityResult(PreBookCheckoutActivity.Contract(), CheckoutResultCallback(this, 1))

    val listingDetailsLauncher: ActivityResultLauncher<ListingDetailsRequest> =
        registerForActivityResult(ListingDetailsActivity.Contract(), ListingDetailsResultCallback(this, 1))

    /**
     * Uses the same PlaceSearchContract as placeLauncher, but the picked place is handed to
     * EditSearchResultCallback instead of PlaceSearchResultCallback.
     */
    val editLauncher: ActivityResultLauncher<PlaceSearchRequest> =
        registerForActivityResult(PlaceSearchContract(), EditSearchResultCallback(this, 1))

    val loginLauncher: ActivityResultLauncher<Unit> =
        registerForActivityResult(LoginContract(), LoginResultCallback(this, 1))

    /**
     * Handles events from the SRP list adapter. Select picks a result with the booking flag false.
     * Book first writes selectedResult, so its observer sees the result, and then selects it with
     * the flag true. Any other event type is ignored.
     */
    fun handleUiEvent(event: SearchEvent) {
        if (event is SearchEvent.Select) {
            viewModel.selectResult(event.result, false)
        } else if (event is SearchEvent.ShowOnMap) {
            // ShowOnMap leaves the selection alone and only asks the view model to emit a
            // ZoomToLocation event with the result's coordinates.
            val searchViewModel = viewModel
            val coordinates = event.result.parkingSearchResult.coordinates
            searchViewModel.sendEvent(SearchParkingViewModel.Event.ZoomToLocation(coordinates))
        } else if (event is SearchEvent.Book) {
            viewModel.parkingSearchBarData.selectedResult.value = event.result
            viewModel.selectResult(event.result, true)
        }
    }

    /**
     * Builds and sends the search_results_viewed product event from the current query and results.
     * Both searchQuery.value and searchResults.value must be non-null, or the !! reads throw. It
     * ends by clearing searchLatency, so a later call reports 0 unless the view model measures a
     * new latency.
     */
    fun logSearchResultsViewed(viewMode: SearchResultsViewed.ViewMode) {
        val searchViewModel = viewModel
        val searchQuery = searchViewModel.parkingSearchBarData.searchQuery.value!!
        val searchResultsModel = searchViewModel.searchResults.value!!
        // A missing latency is reported as 0.
        val searchLatency = searchViewModel.searchLatency ?: 0
        val isAirport = searchViewModel.isAirportSearch
        val calreNo = searchViewModel.analytics
        // The top result is the first entry after flattening the results map, in map order. For
        // distance, 1.5 miles becomes 1.5 × 1.60934 × 100 = 241.401, which rounds to 241 and
        // divides back to 2.41 km. With no results, the distance and price stay null and their
        // keys are left out.
        val topResult = flattenAllResults(searchResultsModel.searchResultsMap).firstOrNull()
        // Miles to km, rounded to two decimal places
        val topResultDistance =
            topResult?.parkingSearchResult?.let { (it.distance * 1.60934 * 100.0).roundToInt() / 100.0 }
        val topResultPrice = topResult?.parkingSearchResult?.price?.value
        // Days and hours of duration may be null, and each null one drops its key. Lead-time
        // values are always sent.
        val durationData = searchDurationData(searchQuery)
        val productAnalytics = calreNo.trackers.productAnalytics
        // Counts every result across all groups in the map, not just one SRP tab.
        val resultsDisplayed = flattenAllResults(searchResultsModel.searchResultsMap).size
        // A query without a search id is reported with an empty string.
        val searchId = searchQuery.searchId ?: ""
        // A destination without coordinates is reported at 0.0, 0.0.
        val longitude = searchQuery.destination.latLng?.longitude ?: 0.0
        val latitude = searchQuery.destination.latLng?.latitude ?: 0.0
        val searchText = displayText(searchQuery.destination)
        val searchTimes = searchQuery.searchTimes
        // Monthly takes precedence over airport. WEEKDAYS gives MONTHLY_WEEKDAYS and any other
        // option gives MONTHLY_ALL. A non-monthly airport search gives AIRPORT, and everything
        // else is HOURLY.
        val searchType =
            if (searchTimes is SearchTimes.Monthly) {
                if (searchTimes.option == MonthlyOption.WEEKDAYS) {
                    SearchResultsViewed.SearchType.MONTHLY_WEEKDAYS
                } else {
                    SearchResultsViewed.SearchType.MONTHLY_ALL
                }
            } else if (isAirport) {
                SearchResultsViewed.SearchType.AIRPORT
            } else {
                SearchResultsViewed.SearchType.HOURLY
            }
        // This screen always reports the classic UX mode.
        val uxMode = SearchResultsViewed.UxMode.CLASSIC
        // Only monthly searches get a monthly type. For other searches it is null, and the
        // monthly_type key is dropped.
        val monthlyType =
            if (searchTimes is SearchTimes.Monthly) {
                if (searchTimes.option == MonthlyOption.WEEKDAYS) {
                    SearchResultsViewed.MonthlyType.WEEKDAYS_ONLY
                } else {
                    SearchResultsViewed.MonthlyType.STANDARD
                }
            } else {
                null
            }
        val event = SearchResultsViewed()
        event.eventName = "search_results_viewed"
        // listOfNotNull removes the pairs built with ?.let when their value is null, so optional
        // properties are absent rather than sent as null. The radius-count properties are always
        // sent as 0.
        val properties =
            listOfNotNull<Pair<String, Any?>>(
                monthlyType?.let { "monthly_type" to it.value },
                "n_client_services_results_avail_800m" to 0,
                "n_marketplace_results_avail_800m" to 0,
                "n_results_avail_100m" to 0,
                "n_results_avail_300m" to 0,
                "n_results_avail_400m" to 0,
                "n_results_avail_500m" to 0,
                "n_results_avail_800m" to 0,
                "n_results_displayed" to resultsDisplayed,
                durationData.durationDays?.let { "search_duration_days" to it },
                durationData.durationHours?.let { "search_duration_hours" to it },
                "search_id" to searchId,
                "search_latency" to searchLatency,
                "search_latitude" to latitude,
                "search_lead_time_days" to durationData.leadTimeDays,
                "search_lead_time_hours" to durationData.leadTimeHours,
                "search_longitude" to longitude,
                searchText?.let { "search_query" to it },
                "search_type" to searchType.value,
                topResultDistance?.let { "top_result_distance" to it },
                topResultPrice?.let { "top_result_price" to it },
                "ux_mode" to uxMode.value,
                "view_mode" to viewMode.value
            )
        // Every key in the list is distinct, so spreading the pairs into a map loses nothing.
        event.properties = mapOf(*properties.toTypedArray())
        productAnalytics.track(event)
        // Read back from the live query, which gives the same id logged above unless the query
        // changed in between.
        this.searchId = viewModel.parkingSearchBarData.searchQuery.value?.searchId
        viewModel.searchLatency = null
    }

    /**
     * With a place, this starts a new search. Without one, it re-runs the search only when the
     * times differ from the current query, so picking the same dates again does not search. In
     * every case the SRP list container is hidden.
     */
    fun searchWithPlace(
        searchTimes: SearchTimes.Range,
        place: PlaceItem?
    ) {
        if (place != null) {
            viewModel.searchParking(place = place, searchTimes = searchTimes)
        } else {
            val searchViewModel = viewModel
            val searchQuery = searchViewModel.parkingSearchBarData.searchQuery.value
            if (searchTimes != searchQuery?.searchTimes) {
                searchViewModel.updateSearch(searchTimes = searchTimes)
            }
        }
        // Runs on both paths, including when no search is triggered.
        binding.srpListLayout.containerSrpList.visibility = View.GONE
    }

    /**
     * Applies search metadata passed in through arguments or the view model. Empty metadata clears
     * the search and resets the sheet. Otherwise the destination comes from the metadata, or from
     * the current query when absent, which then must be non-null.
     */
    fun handleSearchMetaData(searchMetaData: SearchMetaData) {
        if (searchMetaData.isEmpty()) {
            viewModel.clearSearch()
            sheetBehaviour?.K(3)
        } else {
            val destination =
                searchMetaData.destination
                    ?: viewModel.parkingSearchBarData.searchQuery.value!!.destination
            // A start and an end always give a Range, even when monthly is true. A start with
            // monthly == true gives Monthly. Anything else gives null, which leads to either the
            // voice branch or no action.
            val searchTimes =
                if (searchMetaData.dateStart != null && searchMetaData.dateEnd != null) {
                    SearchTimes.Range(searchMetaData.dateStart, searchMetaData.dateEnd)
                } else if (searchMetaData.dateStart != null && searchMetaData.monthly == true) {
                    SearchTimes.Monthly(searchMetaData.dateStart)
                } else {
                    null
                }
            if (searchTimes is SearchTimes.Range) {
                viewModel.searchParking(place = destination, searchTimes = searchTimes)
            } else if (searchTimes is SearchTimes.Monthly) {
                // For monthly metadata the search runs as a range. The end comes from the flag's
                // parkNearbyDefaultDuration when the flag JSON parses into a config, and from
                // defaultEndDateBaseOnStartDate otherwise.
                val hourlyDurationText =
                    featureFlagManager.getValue(FeatureFlag<String?>("parking_duration_hours", null))
                val durationConfig = hourlyDurationText.toDurationConfig(gson)
                val endDate =
                    if (durationConfig != null) {
                        searchTimes.start.M(durationConfig.parkNearbyDefaultDuration)
                    } else {
                        defaultEndDateBaseOnStartDate(searchTimes.start)
                    }
                // endDate!! throws if the chosen way of computing the end returns null.
                viewModel.searchWithDates(
                    place = destination,
                    searchTimes = SearchTimes.Range(searchTimes.start, endDate!!)
                )
            } else if (searchMetaData.voice == true) {
                // Clear the voice request so it is not repeated when returning to the search
                arguments?.putParcelable("search_meta_data", null)
                // The voice path clears any current search and marks the view model as voice
                // before the dialog collects input through VoiceSearchCallback.
                viewModel.clearSearch()
                viewModel.isVoiceSearch = true
                val voiceCallback = VoiceSearchCallback(searchMetaData, this, destination)
                val voiceIntegrationDialog: BaseVoiceDialog = VoiceIntegrationDialog()
                voiceIntegrationDialog.voiceCallback = voiceCallback
                // The fixed tag lets childFragmentManager find this dialog by name.
                showDialogWithManager(
                    this,
                    voiceIntegrationDialog,
                    "voice_integration_dialog_frag_tag",
                    childFragmentManager
                )
            }
        }
    }

    /**
     * Picks one of two text and icon pairs for the search header. onCreateView passes
     * viewModel.isListMode, so the header matches the list or map mode kept in the view model.
     */
    fun updateSearchLabel(state: Boolean) {
        val context = requireContext()
        val searchHeader = binding.searchHeader
        if (state) {
            searchHeader.homeSearchText.text = context.getString(2132019025)
            searchHeader.searchIcon.setImageDrawable(H1.a_2.e(context, 2131231369))
        } else {
            searchHeader.homeSearchText.text = context.getString(2132019024)
            searchHeader.searchIcon.setImageDrawable(H1.a_2.e(context, 2131231367))
        }
    }

    /**
     * Updates UI when panel height/state is changed
     */
    fun onPanelHeightChanged(height: Int?) {
        // Does nothing once the lifecycle has fallen below CREATED.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            // A null height means "use the sheet's current top". The map-loaded listener and the
            // layout callback pass null.
            val panelTop = height ?: binding.panel.landingActionsSheet.top
            // Example: panel top 1200 and animation view height 1600 give an overlap of -400 and a
            // half of -200. The map shifts up by 200, top padding is 200 + topInset, bottom
            // padding is max(200, bottomInset), and banner padding is max(400, bottomInset). A
            // positive overlap gives no shift, and abs keeps every padding non-negative.
            val animationHeight = panelTop - binding.animationView.height
            val halfHeight = animationHeight / 2
            val animationShift = min(halfHeight.toFloat(), 0f)
            val paddingTop = abs(halfHeight) + topInset
            val bannerPaddingBottom = max(abs(animationHeight), bottomInset)
            val paddingBottom = max(abs(halfHeight), bottomInset)

            // Only top and bottom padding are replaced. Left and right keep their current values.
            val currentPadding = mapsController.padding
            mapsController.padding =
                MapPadding(currentPadding.left, paddingTop, currentPadding.right, paddingBottom)

            // Move buttons to correct location within coordinator layout
            val containerMapOverlays = binding.containerMapOverlays
            containerMapOverlays.setPadding(
                containerMapOverlays.paddingLeft,
                paddingTop,
                containerMapOverlays.paddingRight,
                paddingBottom
            )
            // Banners are padded by the full overlap rather than half, so they sit clear of the
            // sheet.
            val landingBannerMessagesContainer = binding.landingBannerMessagesContainer
            landingBannerMessagesContainer.setPadding(
                landingBannerMessagesContainer.paddingLeft,
                landingBannerMessagesContainer.paddingTop,
                landingBannerMessagesContainer.paddingRight,
                bannerPaddingBottom
            )
            // The map and overlays move together, and only upward, by at most half the overlap.
            binding.map.translationY = animationShift
            binding.containerMapOverlays.translationY = animationShift
        }
    }

    /**
     * Only result markers change the selection. Other marker data sources are ignored.
     */
    override fun onMarkerClicked(markerDataSource: MarkerDataSource) {
        if (markerDataSource is ResultMarkerDataSource) {
            viewModel.selectedResultId.value = markerDataSource.parkingSearchResult.id
        }
    }

    /**
     * Logs the tap with the listing id before handing the booking to the landing actions view
     * model.
     */
    override fun onReviewBookingClicked(booking: Booking) {
        analytics.trackEventWithParams(
            2132018256,
            mapOf("listing_id" to booking.listing.id),
            TrackingTarget.FIREBASE
        )
        viewModel.landingActionsViewModel.reviewBooking(booking)
    }

    override fun onBookingClicked(booking: Booking) {
        viewModel.landingActionsViewModel.showBookingOptions(booking)
    }

    /**
     * Opens the EV booking detail screen with request code 1 and the given destination resource
     * id.
     */
    override fun onEvBookingClicked(booking: Booking) {
        startActivityForResult(
            EvBookingDetailActivity.newIntent(requireActivity(), booking, destinationId = 2131363182),
            1
        )
    }

    override fun onOpenBookingClicked(booking: Booking) {
        viewModel.sendEvent(LandingActionEvent.OpenBooking(booking))
    }

    /**
     * Copies the stored set into a new HashSet and writes it back, so the preference receives a
     * new value rather than a mutated one. A missing user id is stored as "-1", and adding an id
     * already present changes nothing. onCreateView checks this set to stop showing the launch
     * dialog.
     */
    override fun onQuaveMexBannerDismissed() {
        val searchViewModel = viewModel
        val quaveMexPreferences = searchViewModel.quaveMexPreferences
        val shownUsers = HashSet(quaveMexPreferences.launchScreenShownUsers)
        val userId = searchViewModel.userRepository.session.getUserId()
        shownUsers.add((userId ?: -1).toString())
        quaveMexPreferences.launchScreenShownUsers = shownUsers
    }

    /**
     * A monthly option means a monthly search. everyday is true only for EVERYDAY. Without an
     * option the range goes through the monthly-upsell check with no place, which keeps the
     * current destination.
     */
    override fun onDateSelected(
        selectedSearchTimes: SearchTimes.Range,
        option: MonthlyOption?
    ) {
        if (option != null) {
            viewModel.searchWithDates(
                place = null,
                searchTimes = selectedSearchTimes,
                everyday = option == MonthlyOption.EVERYDAY
            )
        } else {
            searchWithMonthlyUpsell(selectedSearchTimes, null)
        }
    }

    /**
     * Marks the search source as GEOFENCE and logs the tap before opening the drive-up result.
     */
    override fun onDriveUpSearchResultClicked(driveUpSearchResult: DriveUpSearchResult) {
        val landingActionsViewModel = viewModel.landingActionsViewModel
        val landingAnalytics = landingActionsViewModel.analytics
        trackSearchSource(landingAnalytics, SearchSource.GEOFENCE)
        landingAnalytics.trackEvent(2132018051, TrackingTarget.FIREBASE)
        landingActionsViewModel.driveUpNavigator.open(driveUpSearchResult)
    }

    override fun onSetUpAndroidAutoClicked() {
        val context = requireContext()
        startActivity(Intent(context, AndroidAutoSetupActivity::class.java))
    }

    /**
     * A null map is ignored. Each ready map gets a new SearchClusterManager built from the
     * controller's own dependencies. It is registered for camera-idle callbacks on both the
     * GoogleMap and the controller's dispatcher, and then the current query and results are drawn,
     * which requires both values to be non-null.
     */
    override fun onMapReady(map: GoogleMap?) {
        if (map != null) {
            val clusterController = searchMapClusterController
            val searchQuery = viewModel.parkingSearchBarData.searchQuery.value!!
            val searchResults = viewModel.searchResults.value!!
            val clusterManager =
                SearchClusterManager(
                    clusterController.context,
                    clusterController.textFactory,
                    clusterController.featureFlagManager,
                    clusterController.markerIconFactory,
                    clusterController.mapsController,
                    clusterController.priceFormatter,
                    clusterController.clusterIconProvider
                )
            clusterController.clusterManager = clusterManager
            val controller = clusterController.mapsController
            // setOnCameraIdleListener keeps a single listener on the map, so this replaces any
            // earlier one there.
            controller.googleMap?.setOnCameraIdleListener(clusterManager)
            controller.cameraIdleDispatcher?.listeners?.add(clusterManager)
            clusterController.clusterManager?.setOnClusterItemClickListener(
                com.google.firebase.crashlytics.internal.common.o_2(clusterController)
            )
            clusterController.render(searchQuery, searchResults)
        }
    }

    /**
     * Granted permission starts location observation. A permanent denial shows a message and opens
     * the app settings. A denial that is not permanent does nothing.
     */
    override fun onLocationPermissionResult(granted: Boolean) {
        if (granted) {
            observeLocation()
        } else if (preferences.isLocationPermissionPermanentlyDenied()) {
            showLocationPermissionDeniedMessage()
            openAppSettings(requireContext())
        }
    }

    /**
     * The education intro appears only while it has not been seen and the flag is on. The seen
     * mark is set inside the interstitial's callback, so if that callback never runs, the intro
     * shows again on the next tap.
     */
    override fun onClientServicesClicked() {
        if (!preferences.hasSeenCsEducationIntro() &&
            featureFlagManager.getValue(FeatureFlag("show_cs_education_intros", false))
        ) {
            val interstitial =
                EducationInterstitial.newInstance(EducationInterstitial.Type.LANDING_INTERSTITIAL_INTRO) {
                    viewModel.landingActionsViewModel.sendEvent(LandingActionEvent.OpenClientServices)
                    preferences.setCsEducationIntroSeen()
                }
            showDialog(this, interstitial, "LANDING_INTERSTITIAL_INTRO")
        } else {
            viewModel.landingActionsViewModel.sendEvent(LandingActionEvent.OpenClientServices)
        }
    }

    /**
     * Puts the header toolbar in the MainActivity action bar and rebuilds the drawer toggle. The
     * cast throws if the host is another activity. The old toggle is removed first, so the calls
     * from onActivityCreated and onViewCreated replace each other instead of stacking.
     */
    fun setupNavDrawer() {
        val mainActivity = activity as MainActivity
        mainActivity.setSupportActionBar(binding.searchHeader.toolbar)
        mainActivity.title = ""
        removeDrawerToggle(drawerHelper)
        // No user means 0 unread messages.
        val unreadMessages = userManager.userStore.user?.unreadMessages ?: 0
        drawerHelper =
            setupDrawerToggle(
                mainActivity,
                binding.searchHeader.toolbar,
                unreadMessages,
                DrawerNavigationListener(this)
            )
        // With a chosen destination, the drawer is locked closed and the icon animates to the
        // arrow (progress 1). With an unknown destination, it unlocks and reverses to 0. The
        // progress checks stop an animation replaying when the icon is already at that end.
        if (!isDestinationUnknown()) {
            drawerHelper?.let { toggle ->
                toggle.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                if (toggle.drawerArrowDrawable.progress != 1f) {
                    toggle.arrowAnimator.start()
                }
            }
        } else {
            drawerHelper?.let { toggle ->
                toggle.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                if (toggle.drawerArrowDrawable.progress != 0f) {
                    toggle.arrowAnimator.reverse()
                }
            }
        }
    }

    /**
     * Logs the tap, shows progress and fetches the full booking by id. BookingFetchedCallback
     * hands the fetched booking to CancelBookingAction, so progress is visible during the
     * asynchronous fetch.
     */
    override fun onCancelBookingClicked(lightBooking: LightBooking) {
        analytics.trackEvent(2132018637, TrackingTarget.FIREBASE)
        val landingActionsViewModel = viewModel.landingActionsViewModel
        val cancelBookingAction = CancelBookingAction(landingActionsViewModel)
        landingActionsViewModel.showProgress()
        val bookingId = lightBooking.id
        landingActionsViewModel.bookingRepository.getBooking(
            bookingId,
            callback = BookingFetchedCallback(landingActionsViewModel, cancelBookingAction)
        )
    }

    /**
     * The upsell dialog appears only when shouldUpsellMonthly accepts the times, the flag JSON
     * parses into a config, and the config's showModal is true. Accepting switches to the monthly
     * upsell, and declining continues the ordinary search. If any condition fails, the search runs
     * directly.
     */
    fun searchWithMonthlyUpsell(
        searchTimes: SearchTimes.Range,
        place: PlaceItem?
    ) {
        var upsellConfig: MonthlyUpsellConfig? = null
        val upsellConfigJson =
            featureFlagManager.getValue(FeatureFlag<String?>("monthly_upsell_modal_config", null))
        if (upsellConfigJson != null) {
            upsellConfig = upsellConfigJson.toMonthlyUpsellConfig(gson)
        }
        if (shouldUpsellMonthly(searchTimes) && upsellConfig != null && upsellConfig.showModal) {
            MonthlyUpsellDialog(
                requireContext(),
                upsellConfig,
                { viewModel.acceptMonthlyUpsell(place, searchTimes, false, false) },
                { searchWithPlace(searchTimes, place) }
            ).show()
        } else {
            searchWithPlace(searchTimes, place)
        }
    }

    /**
     * Turns the location flow into LiveData observed with the view lifecycle, so updates stop when
     * the view is destroyed. It is called from onViewCreated and again when permission is granted,
     * and each call adds an observer.
     */
    fun observeLocation() {
        val locationResults = locationManager.locationUpdates(null).asLiveData()
        locationResults.observe(viewLifecycleOwner) { locationResult ->
            if (locationResult is LocationResult.Success) {
                // Only centre on the user when no destination has been chosen yet
                val centerOnLocation =
                    mapsController.followUserLocation &&
                        viewModel.parkingSearchBarData.searchQuery.value?.destination?.type == LocationType.UNKNOWN
                // The camera moves to zoom 15 on the new location only when following is on, the
                // destination is still UNKNOWN and the result has coordinates.
                val latLng = locationResult.latLng
                if (latLng != null && centerOnLocation) {
                    val builder = MapCamera.Builder()
                    builder.target = latLng
                    builder.zoom = 15f
                    mapsController.animateCamera(MapCamera(builder))
                }
                // Landing state is replaced only when the location changed, which avoids
                // re-emitting an identical state. copy keeps the other fields, and a null state
                // stays null.
                val landingState = viewModel.landingActionsViewModel.landingState
                if (landingState.value?.currentLocation != latLng) {
                    landingState.value =
                        landingState.value?.copy(
                            currentLocation = latLng,
                            isUsLocation = locationManager.isUsLocation()
                        )
                }
            }
        }
    }

    override fun onStartStopSessionClicked(activeStartStopSession: ActiveStartStopSession) {
        viewModel.startStopViewModel.showSession(activeStartStopSession)
    }

    /**
     * Calls setupNavDrawer once the activity exists. onViewCreated calls it too, and the second
     * call replaces the first toggle.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupNavDrawer()
    }

    /**
     * Request codes 9 and 10 match the BookingDetailsNavigator and ExtendBookingNavigator codes
     * passed in onCreate. On success the search is cleared, the sheet is reset and the returned
     * booking id is reloaded, or -1 when the extra is missing. The return skips the other
     * branches.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode in arrayOf(9, 10) && resultCode == Activity.RESULT_OK) {
            viewModel.clearSearch()
            sheetBehaviour?.K(3)
            if (data != null) {
                val bookingId = data.getIntExtra("data", -1)
                val searchViewModel = viewModel
                searchViewModel.bookingRepository.getBooking(
                    bookingId,
                    callback = BookingLoadedCallback(searchViewModel, false)
                )
            }
            return
        }
        // Request code 4 sets the destination from the returned PlaceItem. A missing extra does
        // nothing.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            data?.getParcelableExtra<PlaceItem>("data")?.let { item ->
                viewModel.parkingSearchBarData.setDestination(item)
            }
        } else if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val bookingId = data.getIntExtra("data", -1)
                viewModel.sendEvent(LandingActionEvent.ShowBooking(bookingId))
            }
        } else if (requestCode == 8) {
            if (resultCode != Activity.RESULT_OK) {
                if (resultCode == Activity.RESULT_CANCELED) {
                    bookingRepository.pendingReviewBooking?.let { booking ->
                        bookingRepository.reviewReminders.dismiss(booking.id)
                    }
                }
            } else {
                bookingRepository.pendingReviewBooking = null
            }
        } else if (requestCode == 11 && resultCode == 1) {
            data?.getParcelableExtra<UserUpdateResult>("data")?.let { result ->
                viewModel.startStopViewModel.onResult(result)
            }
        } else if (requestCode == 11 && resultCode == Activity.RESULT_OK && data != null) {
            data.getParcelableExtra<UserResult>("data")?.let { result ->
                viewModel.startStopViewModel.onResult(result)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The toggle needs configuration changes so its drawer icon stays in step with the new
        // configuration.
        drawerHelper?.onConfigurationChanged(newConfig)
    }

    /**
     * Sets up everything that lives as long as the fragment rather than the view: the drive-up
     * launcher, the navigators, the back callback, the map lifecycle observer, the adapters and
     * the listener links. onDestroy undoes the map and cluster registrations.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        driveUpSearchLauncher =
            registerForActivityResult(
                DriveUpSearchContract(featureFlagManager, driveUpNavigation),
                DriveUpSearchResultCallback(this, 1)
            )

        navigators.add(Navigator(SearchNavigationHandler(this)))
        val androidNavigator = AndroidNavigator(this)
        navigators.add(
            CheckoutNavigator(
                androidNavigator,
                externalNavigationManager,
                preBookCheckoutLauncher,
                featureFlagManager
            )
        )
        navigators.add(Navigator(LandingNavigationHandler(this)))
        // requireActivity() is safe to call here because the fragment is attached by onCreate.
        navigators.add(ActivityNavigation.Navigator(requireActivity()))
        val bookingNavigator = AndroidNavigator(this)
        // Request codes 9, 10, 11 and 12 are given to these navigators. onActivityResult handles
        // 9, 10 and 11.
        navigators.addAll(
            listOf<Navigator>(
                BookingDetailsNavigator(9, bookingNavigator),
                ExtendBookingNavigator(bookingNavigator, 10, 11),
                AmendBookingNavigation.Navigator(12, bookingNavigator)
            )
        )

        // Passing this as the owner ties the callback to the fragment lifecycle. It is active only
        // while the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // Added to the fragment lifecycle, not the view lifecycle, so it stays registered until
        // onDestroy removes it.
        lifecycle.addObserver(mapsController.mapLifecycleObserver)

        val adapter =
            SearchSrpAdapter(
                analytics,
                searchParkingTextFactory,
                timerFactory,
                featureFlagManager,
                locationManager
            )
        adapter.listener = this
        srpAdapter = adapter
        searchMapClusterController.clusterListener = this
        // Registers this fragment for map-ready callbacks. onDestroy removes every copy.
        mapsController.mapLifecycleObserver.listeners.add(this)

        listAdapter =
            SearchListAdapter(textFactory, featureFlagManager, locationManager) { srpEvent ->
                handleUiEvent(srpEvent)
            }
    }

    /**
     * Inflates the layout and wires click listeners, the SRP tabs, the QuaveMex banner, the map
     * view and the bottom sheet behaviour. Everything after the binding assignment reads binding,
     * so that assignment must stay ahead of those calls.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        driveUpManager.register(viewLifecycleOwner)
        val dataBinding = SearchParkingBinding.inflate(inflater, container, false)
        // The view lifecycle owner lets data-binding expressions observe LiveData only while the
        // view exists.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        dataBinding.viewModel = viewModel
        dataBinding.textFactory = searchParkingTextFactory
        textFactory
        dataBinding.searchBarData = viewModel.parkingSearchBarData

        val landingActionsList = dataBinding.panel.landingActionsList
        // Reuses the adapter built in onCreate, so the existing landing action items reappear in
        // the new list.
        landingActionsList.adapter = srpAdapter
        landingActionsList.layoutManager = LinearLayoutManager(requireContext())

        val dropSearchPin = dataBinding.dropSearchPin
        dropSearchPin.state = DropSearchPinState()
        dropSearchPin.root.setOnClickListener(DropSearchPinClickListener(this))
        dataBinding.searchBubble.setOnClickListener(SearchBubbleClickListener(this, 0))

        val messageMonthlyPrices = dataBinding.messageMonthlyPrices
        // The link text is inserted into the message. The whole message gets one font and the link
        // substring gets another.
        val monthlyPricesLink = messageMonthlyPrices.root.context.getString(2132019067)
        val monthlyPricesMessage =
            messageMonthlyPrices.root.context.getString(2132019066, monthlyPricesLink)
        val monthlyPricesText = SpannableText(messageMonthlyPrices.root.context, monthlyPricesMessage)
        monthlyPricesText.applyFont(2131296265)
        monthlyPricesText.applyFont(2131296260, monthlyPricesLink)
        messageMonthlyPrices.messageText.text = monthlyPricesText
        messageMonthlyPrices.closeButton.setOnClickListener(MonthlyPricesCloseListener(messageMonthlyPrices))

        val searchHeader = dataBinding.searchHeader
        searchHeader.searchLocation.setOnClickListener(SearchHeaderClickListener(this, 1))
        dataBinding.evFilterComponent.setOnClickListener(EvFilterClickListener(this, 1))
        dataBinding.locationButton.setOnClickListener(LocationButtonClickListener(this, 1))

        // The flag changes only the bar's background. The click listener is attached either way.
        val hideHomepageSearchBar =
            featureFlagManager.getValue(FeatureFlag("should_hide_homepage_search_bar", false))
        val horizontalList = dataBinding.horizontalList
        if (hideHomepageSearchBar) {
            horizontalList.setBackgroundResource(2131099856)
        }
        horizontalList.setOnClickListener(SearchBarClickListener(this, 1))

        val srpListLayout = dataBinding.srpListLayout
        srpListLayout.srpList.adapter = listAdapter
        // Selecting a tab replaces the list with that tab's results. A missing result set or
        // filter list becomes empty, and the list scrolls back to the first item.
        srpListLayout.srpTabs.setOnTabClickListener { tab ->
            val srpListResults = viewModel.searchResults.value?.getSrpListResults(tab)
            listAdapter?.setResults(
                srpListResults ?: emptyList(),
                viewModel.listingFilters.value ?: emptyList(),
                viewModel.searchLocation
            )
            srpListLayout.srpList.scrollToPosition(0)
        }

        // Must come before updateSearchLabel and the other calls below, which all read binding.
        binding = dataBinding
        // isListMode lives in the view model, so the label survives view re-creation.
        updateSearchLabel(viewModel.isListMode)
        searchHeader.viewToggleButton.setOnClickListener(ViewToggleClickListener(this))

        val fabMapListToggle = binding.fabMapListToggle
        updateMapListToggle(fabMapListToggle, viewModel.isListMode)
        fabMapListToggle.setOnClickListener(MapListToggleClickListener(this, fabMapListToggle))

        val quaveMexPreferences = viewModel.quaveMexPreferences
        val bannerShownUsers = quaveMexPreferences.bannerShownUsers.toSet()
        val userId = viewModel.userRepository.session.getUserId()
        // A missing user id is checked as -1. When the banner should not show,
        // resizeQuaveMexButton hides it if it is visible and shows the header.
        if (shouldShowBanner(bannerShownUsers, userId ?: -1, quaveMexPreferences) &&
            featureFlagManager.getValue(FeatureFlag("enable_quavemex_setup", false))
        ) {
            binding.forQuaveMexSetup.root.visibility = View.VISIBLE
            analytics.trackEvent(2132017996, TrackingTarget.FIREBASE)
        } else {
            resizeQuaveMexButton()
        }
        val forQuaveMexSetup = dataBinding.forQuaveMexSetup
        // The header is shown only when the banner is hidden. When the banner is visible, the
        // header keeps its layout visibility.
        if (forQuaveMexSetup.root.visibility != View.VISIBLE) {
            dataBinding.searchHeader.root.show()
        }
        forQuaveMexSetup.cancelButton.setOnClickListener(ParkNowBannerCloseListener(this, 1))
        forQuaveMexSetup.root.setOnClickListener(ParkNowBannerClickListener(this, 1))

        // Set up maps view
        val controller = mapsController
        val mapLifecycleObserver = controller.mapLifecycleObserver
        val mapView = binding.map
        // The observer holds the map view and receives the async map callback. The map view is
        // created from the bundle stored under "state_map_view" in the saved state, if present.
        mapLifecycleObserver.mapView = mapView
        mapView.onCreate(savedInstanceState?.getBundle("state_map_view"))
        mapLifecycleObserver.mapView?.getMapAsync(mapLifecycleObserver)
        // Runs after the map has loaded: it positions the pin and bubble from the current query
        // (!!) and applies panel padding with the sheet's current top.
        controller.onMapLoadedListeners.add {
            updateDropSearchPin(binding.dropSearchPin, viewModel.parkingSearchBarData.searchQuery.value!!)
            updateSearchBubble(
                binding,
                controller,
                viewModel.parkingSearchBarData.searchQuery.value!!,
                null,
                viewModel.isListVisible()
            )
            onPanelHeightChanged(null)
        }

        // Bottom sheet behaviour
        val landingActionsSheet = binding.panel.landingActionsSheet
        val initialState = sheetPeekHeight
        val layoutParams = landingActionsSheet.layoutParams
        // require throws IllegalArgumentException unless the sheet's layout params are
        // CoordinatorLayout.LayoutParams, since only those can hold a behaviour.
        require(layoutParams is CoordinatorLayout.LayoutParams) {
            "The view is not a child of CoordinatorLayout"
        }
        val behaviour = LandingActionsBottomSheetBehaviour(landingActionsSheet.context, null)
        // Applied only on fresh creation, not when restoring from saved state.
        if (savedInstanceState == null) {
            behaviour.K(initialState)
        }
        behaviour.a = -1
        layoutParams.behavior = behaviour
        if (savedInstanceState == null) {
            // The sheet height is a dimension resource plus bottomInset. The insets callback in
            // onViewCreated sets it again once the real inset is known.
            behaviour.J(requireActivity().resources.getDimension(2131165431).toInt() + bottomInset)
        }
        behaviour.w(SheetCallback(this))

        // Needs a non-null query and landing state. Either being null throws here.
        bindSearchHeader(
            binding.searchHeader,
            viewModel.parkingSearchBarData.searchQuery.value!!,
            viewModel.landingActionsViewModel.landingState.value!!.landingActionsState,
            behaviour.j0,
            featureFlagManager
        )
        this.sheetBehaviour = behaviour

        // When the first landing action is a start/stop session, the adapter gets a repeating
        // timer only if it has none, so no second timer is created. onDestroyView cancels and
        // nulls it, so each new view gets a fresh one.
        if (srpAdapter?.items?.firstOrNull() is LandingAction.StartStopSession) {
            val adapter = srpAdapter
            if (adapter != null && adapter.refreshTimer == null) {
                adapter.refreshTimer = TimerFactory.RepeatingTimer(adapter.timerFactory.handler)
            }
        }

        val launchScreenShownUsers = viewModel.quaveMexPreferences.launchScreenShownUsers
        val currentUserId = viewModel.userRepository.session.getUserId()
        // The launch dialog appears on every view creation until onQuaveMexBannerDismissed records
        // the current user id.
        if (!launchScreenShownUsers.contains((currentUserId ?: -1).toString()) &&
            featureFlagManager.getValue(FeatureFlag("enable_quavemex_setup", false))
        ) {
            val quaveMexLaunchScreenText = viewModel.quaveMexLaunchScreenText
            val quaveMexBannerDialog = QuaveMexBannerDialog()
            // The launch screen text travels in the dialog's arguments. The action listener is set
            // directly on the dialog instance.
            val args = Bundle()
            args.putParcelable("PARK_NOW_LAUNCH_SCREEN_TEXT", quaveMexLaunchScreenText)
            quaveMexBannerDialog.arguments = args
            quaveMexBannerDialog.onActionListener = this
            quaveMexBannerDialog.show(
                childFragmentManager,
                QuaveMexBannerDialog::class.java.simpleName
            )
        }

        return binding.root
    }

    /**
     * Undoes the onCreate registrations. removeAll drops every copy of this fragment from the map
     * observer's listener list.
     */
    override fun onDestroy() {
        lifecycle.removeObserver(mapsController.mapLifecycleObserver)
        mapsController.mapLifecycleObserver.listeners.removeAll { it == this }
        searchMapClusterController.clusterListener = null
        super.onDestroy()
    }

    /**
     * Removes only the camera listeners this view added to the shared controller. It also removes
     * the drawer toggle and cancels and purges both timers, so no scheduled task keeps touching a
     * destroyed view. All of this happens before super.onDestroyView.
     */
    override fun onDestroyView() {
        snackbar = null
        viewCameraListeners.forEach { mapsController.cameraListeners.remove(it) }
        viewCameraListeners.clear()
        removeDrawerToggle(drawerHelper)
        sheetBehaviour = null
        refreshTimer?.let { repeatingTimer ->
            val timer = repeatingTimer.timer
            timer.cancel()
            timer.purge()
        }
        refreshTimer = null
        srpAdapter?.let { adapter ->
            adapter.refreshTimer?.let { repeatingTimer ->
                val timer = repeatingTimer.timer
                timer.cancel()
                timer.purge()
            }
            adapter.refreshTimer = null
        }
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // MapView must be told about low memory, because it does not receive that callback from
        // the fragment on its own.
        mapsController.mapLifecycleObserver.mapView?.onLowMemory()
    }

    /**
     * Returns false when no drawer toggle exists.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        drawerHelper?.onOptionsItemSelected(item) ?: false

    override fun onPause() {
        resizeQuaveMexButton()
        super.onPause()
    }

    /**
     * Handles any pending search metadata once, logs when no destination is set, refreshes an
     * active start/stop session, and fetches vehicles when none is selected. Map-dependent resume
     * work is deferred until the map is ready.
     */
    override fun onResume() {
        super.onResume()

        // Handle saved search; the value is replaced with null once read, so it is handled once
        arguments?.getParcelable<SearchMetaData>("search_meta_data")?.let { metaData ->
            arguments?.putParcelable("search_meta_data", null)
            handleSearchMetaData(metaData)
        }

        if (isDestinationUnknown()) {
            analytics.trackEvent(2132018146, TrackingTarget.FIREBASE)
        }

        if (srpAdapter?.items?.firstOrNull() is LandingAction.StartStopSession) {
            // The booking id may be null when the landing state holds no session. It is passed to
            // the refresh as it is.
            val bookingId =
                viewModel.landingActionsViewModel.landingState.value
                    ?.activeStartStopSession
                    ?.booking
                    ?.id
            viewModel.landingActionsViewModel.refreshStartStopSession(bookingId, true)
        }

        if (viewModel.vehiclesViewModel.vehiclesState.value?.selectedVehicle == null) {
            viewModel.fetchVehicles()
        }

        val controller = mapsController
        controller.runWhenMapReady(MapResumeAction(controller))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Each view model passes through observeViewModel for this view, including the shared,
        // landing, QuaveMex, search bar and promotions view models.
        observeViewModel(viewModel)
        observeViewModel(sharedViewModel)
        observeViewModel(viewModel.landingActionsViewModel)
        observeViewModel(viewModel.quaveMexViewModel)
        observeViewModel(viewModel.parkingSearchBarData)
        observeViewModel(viewModel.promotionsViewModel)

        setupNavDrawer()
        observeLocation()

        // Each observer hands the fragment to a handler object that updates the views. All of them
        // use viewLifecycleOwner, so they end with the view.
        viewModel.landingActionsViewModel.landingState.observe(
            viewLifecycleOwner,
            Observer(LandingStateHandler(this))
        )
        viewModel.flags.observe(viewLifecycleOwner, Observer(FlagsHandler(this)))
        viewModel.landingActionsViewModel.uiEvents.observeEvents(viewLifecycleOwner)
        viewModel.landingActionsViewModel.dialogEvents.observeEvents(viewLifecycleOwner)
        viewModel.parkingEducationState.observe(
            viewLifecycleOwner,
            Observer(ParkingEducationHandler(this))
        )
        viewModel.parkingSearchBarData.searchQuery.observe(
            viewLifecycleOwner,
            Observer(SearchQueryHandler(this))
        )
        viewModel.searchStatus.observe(viewLifecycleOwner, Observer(SearchStatusHandler(this)))
        viewModel.activeBookings.observe(viewLifecycleOwner, Observer(ActiveBookingsHandler(this)))
        viewModel.searchMetaData.observe(viewLifecycleOwner, Observer(SearchMetaDataHandler(this)))
        viewModel.searchResults.observe(viewLifecycleOwner, Observer(SearchResultsHandler(this)))
        viewModel.parkingSearchBarData.selectedResult.observe(
            viewLifecycleOwner,
            Observer(SelectedResultHandler(this))
        )
        viewModel.landingActionsViewModel.startStopBlockers.observe(
            viewLifecycleOwner,
            Observer(StartStopBlockersHandler(this))
        )
        viewModel.parkingSearchBarData.educationAction.observe(
            viewLifecycleOwner,
            Observer(EducationActionHandler(this))
        )
        // EventObserver delivers each booking event only once, even after re-observation.
        viewModel.bookingEvents.observe(viewLifecycleOwner, EventObserver(BookingEventHandler(this)))
        viewModel.beaconProximity.observe(viewLifecycleOwner, Observer(BeaconProximityHandler(this)))

        val featureFlags = viewModel.featureFlagManager
        // When the flag holds JSON, it is turned into QuaveMexBannerText with Gson. When the flag
        // is absent, the banner keeps its layout text.
        val bannerText =
            if (featureFlags.getValue(FeatureFlag<String?>("quavemex_banner_text", null)) != null) {
                Gson().c(
                    QuaveMexBannerText::class.java,
                    featureFlags.getValue(FeatureFlag<String?>("quavemex_banner_text", null))
                ) as QuaveMexBannerText
            } else {
                null
            }
        if (bannerText != null) {
            val forQuaveMexSetup = binding.forQuaveMexSetup
            forQuaveMexSetup.title.text = bannerText.title
            forQuaveMexSetup.body.text = bannerText.body
        }

        viewModel.showQuaveMexBanner.observe(viewLifecycleOwner, Observer(QuaveMexBannerHandler(this)))
        viewModel.showMonthlyUpsell.observe(viewLifecycleOwner, Observer(MonthlyUpsellHandler(this)))
        viewModel.listingFilters.observe(viewLifecycleOwner, Observer(ListingFiltersHandler(this)))

        val cameraListeners = mapsController.cameraListeners
        // Goes into both the controller list and viewCameraListeners, so onDestroyView can remove
        // it.
        val dropSearchPinListener = DropSearchPinCameraListener(binding.dropSearchPin)
        viewCameraListeners.add(dropSearchPinListener)
        cameraListeners.add(dropSearchPinListener)
        cameraListeners.add(
            object : CameraListener {
                override fun onCameraMoveStarted() {
                    // The centre is cleared as soon as the camera starts moving and set again on
                    // idle only while the pin is visible.
                    viewModel.onMapCenterChanged(null)
                }

                // After each camera stop, markers are re-clustered for the visible bounds, the
                // location button is updated, the search bubble is updated unless a place or
                // parking search is running, and the drop pin is updated when results exist. The
                // pin position becomes the new map centre while the pin is visible.
                override fun onCameraIdle(target: LatLng) {
                    val clusterController = searchMapClusterController
                    val searchResults = viewModel.searchResults.value!!
                    val scope = lifecycleScope
                    // Re-cluster the markers inside the visible map area
                    if (searchResults.hasResults()) {
                        // Cancels the previous clustering job so only the latest visible bounds
                        // are clustered. The new job runs in the fragment's lifecycleScope.
                        clusterController.clusterJob?.cancel()
                        val bounds =
                            clusterController.mapsController.googleMap
                                ?.projection
                                ?.visibleRegion
                                ?.latLngBounds
                        if (bounds != null) {
                            clusterController.clusterJob =
                                scope.launch { clusterController.updateClusters(bounds) }
                        }
                    }
                    updateMyLocationButton(
                        binding,
                        mapsController,
                        viewModel.parkingSearchBarData.searchQuery.value!!,
                        locationManager.lastLocation
                    )
                    val searchStatus = viewModel.searchStatus.value
                    if (searchStatus != SearchStatus.SEARCHING_PLACE &&
                        searchStatus != SearchStatus.SEARCHING_PARKING
                    ) {
                        updateSearchBubble(
                            binding,
                            mapsController,
                            viewModel.parkingSearchBarData.searchQuery.value!!,
                            searchMapClusterController.clusterBounds,
                            viewModel.isListMode
                        )
                    }
                    if (viewModel.searchResults.value!!.hasResults()) {
                        updateDropSearchPin(
                            binding.dropSearchPin,
                            viewModel.parkingSearchBarData.searchQuery.value!!
                        )
                    }
                    if (binding.dropSearchPin.root.visibility == View.VISIBLE) {
                        viewModel.onMapCenterChanged(target)
                    }
                }
            }.also { viewCameraListeners.add(it) }
        )

        val root = binding.root
        // Stores the top and bottom insets and resets the sheet height with the new bottom inset.
        // onPanelHeightChanged uses both insets as padding.
        doOnApplyWindowInsets(root) { _, windowInsetsCompat, _ ->
            topInset = windowInsetsCompat.d()
            bottomInset = windowInsetsCompat.a()
            sheetBehaviour?.J(requireActivity().resources.getDimension(2131165431).toInt() + bottomInset)
        }
        // Runs after the next layout, when view sizes are known, to apply map and overlay padding
        // from the sheet's actual top.
        root.doOnLayout { onPanelHeightChanged(null) }

        val rootBinding = binding
        // The sheet's layout changes are forwarded to the fragment so padding follows the sheet as
        // it moves.
        rootBinding.panel.landingActionsSheet.addOnLayoutChangeListener(SheetLayoutChangeListener(this))
        rootBinding.mapListButton.setOnClickListener(MapListButtonClickListener(this, rootBinding))

        // These fixed settings run after onCreateView. The map/list FAB ends up GONE even though
        // its listener was attached there, and INVISIBLE keeps the filters button's space in the
        // header.
        binding.searchHeader.searchButtonsSection.visibility = View.VISIBLE
        binding.searchHeader.filtersButton.root.visibility = View.INVISIBLE
        binding.evFilterComponent.visibility = View.GONE
        val bottomMessageLayoutParams = binding.bottomMessage.root.layoutParams
        // 48 dp is converted to pixels for the current display density.
        val bottomMargin = dpToPx(48, requireContext())
        (bottomMessageLayoutParams as ViewGroup.MarginLayoutParams).bottomMargin = bottomMargin
        binding.fabMapListToggle.visibility = View.GONE

        val typeface = J1.g_2.b(2131296259, requireContext())
        // Both date fields get the same typeface.
        binding.searchHeader.searchDates.startDate.typeface = typeface
        binding.searchHeader.searchDates.endDate.typeface = typeface
    }

    override fun onLeaveReview(booking: LightBooking, rating: Float) {
        val bookingId = booking.id
        // Request code 8 sends the review result to the branch in onActivityResult that clears or
        // dismisses the pending review.
        startActivityForResult(
            LeaveReviewActivity.newIntent(requireActivity(), bookingId, rating),
            8
        )
    }

    /**
     * Ends the session through the start/stop manager, removes it from the landing state, and
     * refreshes dialogEvents so its observers re-evaluate without the session.
     */
    override fun onStartStopBookingEnded(startStopBooking: Booking) {
        val landingActionsViewModel = viewModel.landingActionsViewModel
        landingActionsViewModel.startStopManager.end(startStopBooking)
        val landingState = landingActionsViewModel.landingState
        landingState.value = landingState.value?.copy(activeStartStopSession = null)
        landingActionsViewModel.dialogEvents.refresh()
    }

    override fun onContactSupportClicked(booking: Booking) {
        // CALL_CS opens the dialer with the number filled in, and ACTION_DIAL does not place the
        // call itself. Other bookings open contact support.
        if (booking.canCallCs == CanCallCs.CALL_CS) {
            activity?.startActivity(
                Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+440000000000", null))
            )
        } else {
            activity?.let {
                val country = booking.listing.address?.country
                // && binds tighter than ||. The flag is true for a listing in "US", or for a
                // listing with no country when the device location is in the US. A listing in "GB"
                // gives false even for a US user.
                openContactSupport(it, country == null && locationManager.isUsLocation() || country == "US")
            }
        }
    }

    /**
     * When the flag holds JSON, it is turned into QuaveMexLearnMoreText with Gson. When the flag
     * is absent, a null text is passed in the dialog arguments.
     */
    override fun onQuaveMexLearnMoreClicked() {
        val featureFlags = viewModel.featureFlagManager
        val learnMoreText =
            if (featureFlags.getValue(
                    FeatureFlag<String?>("quavemex_onboarding_learnmore_screen_text", null)
                ) != null
            ) {
                Gson().c(
                    QuaveMexLearnMoreText::class.java,
                    featureFlags.getValue(
                        FeatureFlag<String?>("quavemex_onboarding_learnmore_screen_text", null)
                    )
                ) as QuaveMexLearnMoreText
            } else {
                null
            }
        val quaveMexLearnMoreDialog = QuaveMexLearnMoreDialog()
        val args = Bundle()
        args.putParcelable("PARK_NOW_LEARN_MORE_SCREEN_TEXT", learnMoreText)
        quaveMexLearnMoreDialog.arguments = args
        quaveMexLearnMoreDialog.onActionListener = this
        quaveMexLearnMoreDialog.show(
            childFragmentManager,
            QuaveMexLearnMoreDialog::class.java.simpleName
        )
    }

    /**
     * Handles a checkout result only when it has a booking id: it clears the search, resets the
     * sheet and loads that booking, passing on whether it was a voice booking.
     */
    fun onNotificationInteraction(event: CheckoutResult) {
        val bookingId = event.bookingId
        if (bookingId != null) {
            // toInt converts the id to the Int that getBooking takes.
            val id = bookingId.toInt()
            viewModel.clearSearch()
            sheetBehaviour?.K(3)
            val searchViewModel = viewModel
            val isVoice = event.isVoice
            searchViewModel.bookingRepository.getBooking(
                id,
                callback = BookingLoadedCallback(searchViewModel, isVoice)
            )
        }
    }

    /**
     * Hides a visible banner and shows the search header in its place. When the banner is already
     * hidden, nothing changes.
     */
    fun resizeQuaveMexButton() {
        if (binding.forQuaveMexSetup.root.visibility == View.VISIBLE) {
            binding.forQuaveMexSetup.root.visibility = View.GONE
            binding.searchHeader.root.show()
        }
    }

    override fun onViewAllBookingsClicked() {
        viewModel.landingActionsViewModel.sendEvent(LandingActionEvent.ViewAllBookings)
    }

    /**
     * Returns false when the query or its destination is null.
     */
    fun isDestinationUnknown(): Boolean =
        viewModel.parkingSearchBarData.searchQuery.value?.destination?.type == LocationType.UNKNOWN

    override fun onLandingActionClicked() {
        val landingActionsViewModel = viewModel.landingActionsViewModel
        val productAnalytics = landingActionsViewModel.analytics.trackers.productAnalytics
        productAnalytics.track(LandingActionTapped())
        landingActionsViewModel.sendEvent(LandingActionEvent.OpenLandingAction)
    }

    /**
     * Searches around the map centre. It returns early when the camera has no target. The centre
     * counts as the user's location when it is within 2 metres of the last known location, for
     * example 1.5 m away.
     */
    fun searchMapLocation() {
        val mapCenter = mapsController.cameraTarget ?: return
        val currentLocation = locationManager.lastLocation
        val lastLocation = locationManager.lastLocation
        // Treat the map centre as the user's location when within 2 metres of it
        val closeToMyLocation =
            lastLocation != null && SphericalUtil.computeDistanceBetween(mapCenter, lastLocation) <= 2.0

        fadeOut(binding.dropSearchPin.root)
        fadeOut(binding.searchBubble)

        val searchViewModel = viewModel
        val calreNo = searchViewModel.analytics
        calreNo.trackEvent(2132018047, TrackingTarget.FIREBASE)
        // With results already shown, the current destination is kept but re-typed as MAP_LOCATION
        // at the centre, with its id and name cleared. It is searched with refresh false and no
        // new times.
        if (searchViewModel.searchResults.value!!.hasResults()) {
            calreNo.trackEvent(2132018118, TrackingTarget.FIREBASE)
            val destination = searchViewModel.parkingSearchBarData.searchQuery.value!!.destination
            searchViewModel.searchParking(
                place =
                destination.copy(
                    type = LocationType.MAP_LOCATION,
                    id = null,
                    name = null,
                    latLng = mapCenter
                ),
                refresh = false
            )
        } else {
            // Without results, the search starts from the current location or a plain map location
            // with default search times and refresh true. The tracked pin type records which of
            // the two was used.
            val place =
                if (closeToMyLocation) {
                    PlaceItem.fromCurrentLocation(searchViewModel.appContext, currentLocation)
                } else {
                    PlaceItem(type = LocationType.MAP_LOCATION, latLng = mapCenter)
                }
            val locationPinType = if (closeToMyLocation) "find-parking-nearby" else "search-here"
            calreNo.trackEventWithParams(
                2132018636,
                mapOf("location_pin_type" to locationPinType),
                TrackingTarget.FIREBASE
            )
            searchViewModel.searchParking(
                place = place,
                refresh = true,
                searchTimes =
                DefaultSearchTimes.create(searchViewModel.featureFlagManager, searchViewModel.timeProvider)
            )
        }
    }

    /**
     * Toggles between list and map mode. Switching to map restores selectedResultId from the
     * result matching the current query. Switching to list clears it. It then logs the new mode,
     * refreshes searchResults so observers redraw for that mode, and updates the search bubble.
     */
    fun z0() {
        viewModel.isListMode = !viewModel.isListMode
        val searchViewModel = viewModel
        val listMode = viewModel.isListMode
        val searchResults = searchViewModel.searchResults
        val selectedResultId = searchViewModel.selectedResultId
        val viewMode: SearchViewToggled.ViewMode
        if (!listMode) {
            viewMode = SearchViewToggled.ViewMode.MAP
            selectedResultId.value =
                searchResults.value
                    ?.getSelectedResult(searchViewModel.parkingSearchBarData.searchQuery.value)
                    ?.parkingSearchResult
                    ?.id
        } else {
            selectedResultId.value = null
            viewMode = SearchViewToggled.ViewMode.LIST
        }
        val productAnalytics = searchViewModel.analytics.trackers.productAnalytics
        val event = SearchViewToggled()
        event.eventName = "Search view toggled"
        event.properties = mapOf("view_mode" to viewMode.value)
        productAnalytics.track(event)
        searchResults.refresh()
        updateSearchBubble(
            binding,
            mapsController,
            viewModel.parkingSearchBarData.searchQuery.value!!,
            null,
            viewModel.isListMode
        )
    }
}

/**
 * Closes the search first, then tells the main view model.
 */
internal fun SearchParkingFragment.onCloseSearch() {
    closeSearch()
    mainViewModel.onSearchClosed()
}

internal fun SearchParkingFragment.showUserGreetingDialog(user: User?, error: Throwable?) {
    // Greets the user by first name, or with an empty string when the user or the name is null.
    UserGreetingDialog(requireContext(), user?.firstName ?: "", analytics).show()
}

internal fun SearchParkingFragment.requestLocationPermissions() {
    // Requests fine and coarse location together in a single launch.
    locationPermissionLauncher.launch(
        arrayOf(
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION",
        ),
        null,
    )
}

// Selects the place for a period starting at the search start and lasting the chosen number of hours.
internal fun SearchParkingFragment.durationSelectionListener(
    query: SearchParameters,
    place: PlaceItem,
): DateSelectionListener<DurationResult> = object : DateSelectionListener<DurationResult> {
    // Selects a place only when the query has a start date. The period runs from the start for
    // result.hours, so a 09:00 start with 3 hours ends at 12:00. Without a start, nothing is
    // selected.
    override fun onResult(result: DurationResult) {
        if (query.dateStart != null) {
            val period = ParkingPeriod.Fixed(query.dateStart, query.dateStart.plusHours(result.hours))
            searchViewModel.selectPlace(place, period = period)
        }
    }

    override fun onDismiss() {
        // Clearing the flag on dismissal lets the duration selector be shown again.
        searchViewModel.isDurationSelectionShown = false
    }
}
