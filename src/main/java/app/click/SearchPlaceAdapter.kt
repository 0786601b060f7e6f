/*
 * Shows a list of place items in a RecyclerView and handles taps on them. Each row's LocationType
 * value picks one of five delegate objects, which build and fill that row. Every delegate reports
 * taps back to onItemClick. That method does nothing until searchFragment is set. It then updates
 * the fragment view model's place store, logs analytics and posts a navigation event. updateItems
 * replaces the whole list, sorted by name or by distance. currentLatLng, showCurrentLocation and
 * searchQuery are only read when a row is bound, so a change to them shows only after the affected
 * rows are rebound.
 */
package app.click

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.places.LocationType
import app.places.search.SearchViewModel
import app.ui.adapter.BaseItemAdapter
import app.viewstate.Event
import analytics.AnalyticsProvider
import calreno.AnalyticsScreen
import calreno.logDriveUpReferrer
import com.google.android.gms.maps.model.LatLng
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.searchparking.ui.fragment.SearchPlaceFragment
import sorting.AlphabeticalSorter
import sorting.DistanceSorter

class SearchPlaceAdapter(context: FragmentActivity, showPickup: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), BaseItemAdapter.ItemClickListener {
    /**
     * While this is null, onItemClick ignores every tap.
     */
    var searchFragment: SearchPlaceFragment? = null
    val currentLocationDelegate = CurrentLocationItem(context, showPickup)
    val driveUpDelegate = DriveUpItem(context)
    val historicDelegate = HistoryItem(context)
    val googleDelegate = GoogleItem(context)
    val driveUpSearchDelegate = DriveUpSearchItem(context)
    var items = arrayListOf<PlaceItem>()
    var showCurrentLocation = false
    /**
     * Read only in onCreateViewHolder; when false, a current-location view type falls through to
     * the drive-up search delegate's holder.
     */
    var isCurrentLocationVisible = true
    /**
     * updateItems is the only code here that changes this, always to false.
     */
    var isLoading = false
    /** Whether the list has been filled once; rows are only signalled as changed after that. */
    var itemsLoaded = false
    /**
     * Comparators used by updateItems: dsorter for distance order, ssorter for name order.
     */
    val dsorter = DistanceSorter(1)
    val ssorter = AlphabeticalSorter(1)
    /**
     * Copied into current-location items when they are tapped, and into the current-location
     * delegate when it binds a row; may be null.
     */
    var currentLatLng: LatLng? = null
    var searchQuery: String? = null

    init {
        // Each delegate calls back onItemClick with the row position; without these assignments,
        // taps never reach the adapter.
        currentLocationDelegate.itemClickListener = this
        driveUpDelegate.itemClickListener = this
        historicDelegate.itemClickListener = this
        googleDelegate.itemClickListener = this
        driveUpSearchDelegate.itemClickListener = this
    }

    override fun onItemClick(position: Int) {
        // A position of -1 means the row has no adapter position, so the tap is dropped.
        searchFragment?.takeIf { position != -1 }?.let {
            val item = items[position]
            if (item.type == LocationType.CURRENT_LOCATION) {
                // The tapped item takes the coordinates known at tap time, which may be null,
                // rather than those it held when the list was filled.
                item.latLng = currentLatLng
            }

            val viewModel = it.viewModel
            val navigation = viewModel.navigation
            val placeStore = viewModel.placeStore
            val analytics = viewModel.analytics
            // Branches follow the declaration order of LocationType
            when (item.type.ordinal) {
                0 -> placeStore.add(item)
                1 -> {
                    placeStore.update(item)
                    analytics.logTimedEvent(2132083748, stamp = AnalyticsProvider.FIREBASE)
                }
                2 -> {
                    analytics.logTimedEvent(2132083746, stamp = AnalyticsProvider.FIREBASE)
                    // Without location the screen gets LocationUnavailable, and the return skips
                    // both logging and the selection event; a null latLng also returns without
                    // navigating.
                    if (!viewModel.locationProvider.isLocationAvailable()) {
                        navigation.value = Event(SearchViewModel.Navigation.LocationUnavailable)
                        return
                    }
                    if (item.latLng == null) {
                        return
                    }
                    val isElectricVehicle = viewModel.vehicleSettings.isElectricVehicle()
                    analytics.logEventWithParams(
                        2132083690,
                        mapOf("ev" to isElectricVehicle),
                        AnalyticsProvider.FIREBASE
                    )
                }
                3, 4 -> Unit
                5 -> {
                    // -1 is logged when the item carries no drive-up search result.
                    val listingId = item.driveUpSearchResult?.id ?: -1
                    analytics.logEventWithParams(
                        2132083747,
                        mapOf("listing_id" to listingId),
                        AnalyticsProvider.FIREBASE
                    )
                    analytics.logDriveUpReferrer(AnalyticsScreen.SEARCH)
                    // Relies on PlaceItem equality: an item already in the store is updated
                    // instead of being added a second time.
                    if (placeStore.places.contains(item)) {
                        placeStore.update(item)
                    } else {
                        placeStore.add(item)
                    }
                }
                6 -> analytics.logTimedEvent(2132083689, stamp = AnalyticsProvider.FIREBASE)
                else -> throw NoWhenBranchMatchedException()
            }

            val driveUpSearchResult = item.driveUpSearchResult
            // Only a drive-up result that is not active leads to DriveUpSelected; for example, a
            // result with id 42 and isActive false first calls select(42). Any other item,
            // including one with no result, leads to PlaceSelected.
            val event = if (driveUpSearchResult != null && !driveUpSearchResult.isActive) {
                viewModel.listingSelection.select(item.driveUpSearchResult?.id ?: -1)
                Event(SearchViewModel.Navigation.DriveUpSelected(item))
            } else {
                Event(SearchViewModel.Navigation.PlaceSelected(item))
            }
            navigation.value = event
        }
    }

    fun updateItems(placeItems: List<PlaceItem>, sortAlphabetically: Boolean) {
        // sortedWith returns a new list, so the caller's list keeps its order; items is then
        // cleared and refilled in place.
        val list = if (sortAlphabetically) placeItems.sortedWith(ssorter) else placeItems.sortedWith(dsorter)
        this.items.clear()
        this.items.addAll(list)
        this.isLoading = false
        // Rebinds every row, so bind-time state such as searchQuery is picked up as well.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) =
        if (items.size > 0 && position < items.size) {
            items[position].type.value
        } else -3
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = holder.itemViewType

        if (viewType < 0) {
            return
        }

        val item = items[position]
        // A view type that matches no LocationType value becomes UNKNOWN, which binds nothing.
        val type = LocationType.values().find { it.value == viewType } ?: LocationType.UNKNOWN
        when (type) {
            LocationType.CURRENT_LOCATION -> {
                // The current-location delegate is shared by all its rows, so its state is set
                // right before each bind.
                currentLocationDelegate.location = currentLatLng
                currentLocationDelegate.selected = showCurrentLocation
                currentLocationDelegate.bindViewHolder(position, item, holder)
            }
            LocationType.DRIVE_UP -> driveUpDelegate.bindViewHolder(position, item, holder)
            LocationType.HISTORIC_LOCATION -> historicDelegate.bindViewHolder(position, item, holder)
            LocationType.GOOGLE_LOCATION -> {
                googleDelegate.query = searchQuery
                googleDelegate.bindViewHolder(position, item, holder)
            }
            // These types have no bind step here; their rows keep whatever the created holder
            // shows.
            LocationType.MAP_LOCATION,
            LocationType.UNKNOWN,
            LocationType.DRIVE_UP_SEARCH -> return
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == LocationType.DRIVE_UP.value) {
            return driveUpDelegate.createViewHolder(parent)
        }
        if (viewType == LocationType.CURRENT_LOCATION.value && isCurrentLocationVisible) {
            return currentLocationDelegate.createViewHolder(parent)
        }
        if (viewType == LocationType.GOOGLE_LOCATION.value) {
            return googleDelegate.createViewHolder(parent)
        }
        if (viewType == LocationType.HISTORIC_LOCATION.value) {
            return historicDelegate.createViewHolder(parent)
        }
        if (viewType == LocationType.DRIVE_UP_SEARCH.value) {
            return driveUpSearchDelegate.createViewHolder(parent)
        }
        // Any view type not matched above gets a drive-up search holder.
        return driveUpSearchDelegate.createViewHolder(parent)
    }

}
