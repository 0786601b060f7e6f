/*
 * Runs the place search list: a text field whose query drives SearchViewModel, and a list adapter.
 * The adapter shows either search results or a default list of current location, a drive-up search
 * entry and past places. onCreateView reads the launch flags, and onViewCreated builds the adapter
 * and wires every observer. onResume and observeLocation feed live coordinates into row 0. Picking
 * a place finishes the activity with RESULT_OK and the place under "key_place_item", the extra
 * both search contracts read back.
 */
package com.soldevex.feature.searchparking.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.activityresult.MultiResultHandler
import app.callbacks.PropertyMapper
import app.functions.SearchCallback
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.booking.ui.PlaceSearchClient
import app.click.SearchPlaceAdapter
import driveup.DriveUpManager
import app.location.LocationProvider
import app.location.lastKnownLatLng
import app.location.locationUpdates
import app.places.LocationType
import app.places.search.SearchViewModel
import app.searchparking.ui2.HiltSearchPlaceFragment
import app.searchparking.ui2.SearchPlaceFragmentArgs
import app.settings.SettingsNavigator
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.applyForegroundColor
import app.text.spans.applyTypefaceWithDefaults
import app.ui.binding.SearchListBinding
import app.viewstate.EventObserver
import app.wallet.SubscriptionHandle
import com.soldevex.R
import com.soldevex.domain.place.PlaceItem
import javax.inject.Inject

class SearchPlaceFragment : HiltSearchPlaceFragment() {
    @Inject
    lateinit var locationManager: LocationProvider

    @Inject
    lateinit var driveUpManager: DriveUpManager

    @Inject
    lateinit var searchTracker: PlaceSearchClient
    val viewModel: SearchViewModel by viewModels()
    /**
     * Null until onViewCreated. refreshPlaceList returns early and the observers skip their work
     * while it is null.
     */
    internal var adapter: SearchPlaceAdapter? = null
    /**
     * Taken from searchParams in onCreateView; false when the activity had no extras.
     */
    private var locationOnly = false
    lateinit var binding: SearchListBinding
    /**
     * Disposed in onDestroy when non-null.
     */
    private var subscription: SubscriptionHandle? = null
    private var searchParams: SearchPlaceFragmentArgs? = null
    /**
     * Kept so observeLocation can drop the previous observer before subscribing again. Without it,
     * each resume would stack one more location observer.
     */
    private var locationLiveData: LiveData<*>? = null

    /** The location prompt of the current-location row; its answer goes to [onUserVisibleChanged]. */
    val locationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { MultiResultHandler(2, this).onActivityResult(it) }

    /**
     * Builds the default list. Row 0 is a current-location item for drive-up searches only, then
     * comes a DRIVE_UP_SEARCH entry, then past places other than DRIVE_UP relabelled
     * HISTORIC_LOCATION. Example: a drive-up search with 3 past places, 1 of them DRIVE_UP, gives
     * 1 + 1 + 2 = 4 rows.
     */
    fun refreshPlaceList() {
        val adapter = adapter ?: return

        with(viewModel) {
            val list = mutableListOf<PlaceItem>().apply {
                if (isDriveUpSearch.value == true) {
                    add(
                        PlaceItem.createCurrentLocation(
                            app.getString(R.string.search_current_location),
                            currentLatLng.value
                        )
                    )
                }

                add(PlaceItem(LocationType.DRIVE_UP_SEARCH))
                val historicLocations = placeManager.historicLocations.filter {
                    it.type != LocationType.DRIVE_UP
                }.map {
                    // Changes the type on each history item in place rather than on a copy.
                    it.apply {
                        type = LocationType.HISTORIC_LOCATION
                    }
                }

                addAll(historicLocations)
            }

            // Setting itemsLoaded lets later coordinate and visibility changes refresh row 0 alone
            // with notifyItemChanged(0).
            adapter.items = ArrayList(list)
            adapter.itemsLoaded = true
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * When the fragment becomes visible, live location is watched. When it is hidden and the
     * stored preference asks for settings, the current-location row is hidden and the app's system
     * settings open.
     */
    override fun onUserVisibleChanged(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            observeLocation()
        } else {
            if (preferenceStorage.shouldOpenSettings()) {
                dismissLocationPrompt()
                SettingsNavigator.openAppSettings(requireContext())
            }
        }
    }

    fun observeLocation() {
        // Removing the old observer first keeps a single subscription across repeated calls from
        // onResume and onUserVisibleChanged.
        locationLiveData?.removeObservers(viewLifecycleOwner)
        val liveData = locationManager.locationUpdates(null).asLiveData()
        locationLiveData = liveData
        liveData
            .observe(viewLifecycleOwner) { latLng ->
                adapter?.run {
                    // Only a changed coordinate touches the list, and then only row 0, where
                    // refreshPlaceList puts the current-location item.
                    if (currentLatLng != latLng) {
                        currentLatLng = latLng
                        if (itemsLoaded) {
                            notifyItemChanged(0)
                        }
                    }
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The flags come from the activity's launch extras, not fragment arguments. Each falls
        // back to false when missing; with no extras at all, searchParams stays null.
        val bundle = requireActivity().intent.extras
        bundle?.apply {
            classLoader = SearchPlaceFragmentArgs::class.java.classLoader
            searchParams = SearchPlaceFragmentArgs(
                allowCurrentLocation = if (containsKey("key_allow_current_location")) getBoolean(
                    "key_allow_current_location"
                ) else false,
                locationOnly = if (containsKey("key_location_only")) getBoolean(
                    "key_location_only"
                ) else false,
                isMonthlySearch = if (containsKey("key_is_monthly_search")) getBoolean(
                    "key_is_monthly_search"
                ) else false
            )
        }

        // Comparing with true turns a null searchParams into false.
        locationOnly = searchParams?.locationOnly == true

        binding = SearchListBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun onDestroy() {
        subscription?.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button cancels, so the caller's contract parseResult returns null.
        return if (android.R.id.home == item.itemId) {
            requireActivity().setResult(Activity.RESULT_CANCELED)
            requireActivity().finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        // The network state decides two things: whether the current-location row shows, through
        // the isMapVisible observer, and whether live location is watched.
        val networkEnabled = locationManager.isNetworkEnabled()
        viewModel.isMapVisible.value = networkEnabled

        if (networkEnabled) {
            observeLocation()
        }
    }

    override fun onStart() {
        super.onStart()
        val inputSearch = binding.inputSearch
        // Requesting focus and then SHOW_IMPLICIT opens the keyboard on the search field each time
        // the fragment starts.
        inputSearch.requestFocus()
        val inputMethodManager =
            inputSearch.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(inputSearch, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        driveUpManager.observe(viewLifecycleOwner)

        // allowCurrentLocation marks a drive-up search. It must be set here, before the adapter is
        // built and before setEnabled, because both read it.
        viewModel.isDriveUpSearch.value = searchParams?.allowCurrentLocation == true

        observeViewModel(viewModel)
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver(SearchCallback(2, this)))

        // Seeds the adapter with the network state and the last known coordinates. Like the
        // observers, it writes a field and refreshes row 0 only when the value changed and items
        // are loaded.
        adapter = SearchPlaceAdapter(requireActivity(), viewModel.configManager.isUsLocale()).apply {
            val networkEnabled = locationManager.isNetworkEnabled()
            if (showCurrentLocation != networkEnabled) {
                showCurrentLocation = networkEnabled
                if (itemsLoaded) {
                    notifyItemChanged(0)
                }
            }

            val currentLatLng = locationManager.lastKnownLatLng
            if (currentLatLng != this.currentLatLng) {
                this.currentLatLng = currentLatLng
                if (itemsLoaded) {
                    notifyItemChanged(0)
                }
            }

            isCurrentLocationVisible = viewModel.isDriveUpSearch.value == true

            searchFragment = this@SearchPlaceFragment
        }

        binding.run {
            buttonClear.setOnClickListener {
                inputSearch.setText("")
            }

            // lifecycleOwner and viewModel let the layout's data-binding expressions observe the
            // view model.
            lifecycleOwner = this@SearchPlaceFragment
            viewModel = this@SearchPlaceFragment.viewModel
            resultList.adapter = adapter

            val context = requireContext()
            val searchHint = context.getString(R.string.search_hint)
            // The hint is styled through spans with the Lato Medium font and a grey colour.
            val styledHint = ResourceSpannableBuilder(context, searchHint)
            styledHint.applyTypefaceWithDefaults(R.font.lato_medium)
            styledHint.applyForegroundColor(R.color.atomic_grey)
            inputSearch.hint = styledHint
        }

        // Location tracking is enabled only for drive-up searches; a null flag counts as false.
        locationManager.setEnabled(viewModel.isDriveUpSearch.value ?: false)

        // A chosen place becomes the activity result and closes the screen. This observer is tied
        // to the fragment's lifecycle, not viewLifecycleOwner.
        viewModel.selectedPlace.observe(
            this,
            EventObserver { place: PlaceItem ->
                requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("key_place_item", place))
                requireActivity().finish()
            })

        // An empty or null query brings back the default list.
        viewModel.searchQuery.observe(viewLifecycleOwner) { query: String? ->
            if (query.isNullOrEmpty()) {
                refreshPlaceList()
            }
        }

        // A coordinate change rebuilds the default list so the current-location item carries the
        // new position.
        viewModel.currentLatLng.observe(viewLifecycleOwner) {
            refreshPlaceList()
        }

        // Each change of the typed query searches the places (the view model waits for typing to pause).
        viewModel.searchQuery.observe(viewLifecycleOwner) { query: String? ->
            viewModel.searchPlaces(query, searchTracker)
        }
        viewModel.searchQuery.observe(viewLifecycleOwner, PropertyMapper(11, this)::invoke)

        // Null or empty results bring back the default list. Otherwise the results replace every
        // row. itemsLoaded stays as refreshPlaceList last set it.
        viewModel.resultList.observe(viewLifecycleOwner) { results: List<PlaceItem>? ->
            if (results.isNullOrEmpty()) {
                refreshPlaceList()
            } else {
                adapter?.run {
                    items = ArrayList(results)
                    notifyDataSetChanged()
                }
            }
        }

        // onResume and dismissLocationPrompt both write isMapVisible. This observer turns their
        // writes into a row 0 refresh only on a real change.
        viewModel.isMapVisible.observe(viewLifecycleOwner) { enabled: Boolean ->
            adapter?.run {
                if (showCurrentLocation != enabled) {
                    showCurrentLocation = enabled
                    if (itemsLoaded) {
                        notifyItemChanged(0)
                    }
                }
            }
        }

        // Fills the list once at creation, so it is not empty before any query or location
        // arrives.
        refreshPlaceList()
    }

    /**
     * Hides the current-location row while the user is away in settings; onResume shows it again
     * from the network state.
     */
    private fun dismissLocationPrompt() {
        viewModel.isMapVisible.value = false
    }
}
