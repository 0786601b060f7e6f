/*
 * Keeps a map's parking and destination markers in step with cached search results, and moves the
 * camera to frame them. Results flow from updateSearchResults (or renderResults) through
 * ParkingSpaceFilter instances into marker items. updateMarkers then puts those items into
 * clusterItems and the cluster manager, and starts one bitmap task per new marker in the bitmap
 * cache. clusterItems, boundsList and selectedItem are shared state, and every update, selection
 * and clear has to keep them consistent with the cluster manager and the cache's pendingTasks.
 * While clusterManager is null, every call on it is skipped, but the local lists still change.
 */
package app.searchparking.ui

import android.content.Context
import app.camera3.FeatureFlagSource
import app.clustering.DestinationMarkerItem
import app.clustering.MarkerDataSource
import app.clustering.ParkingMarkerItem
import app.clustering.MarkerType
import app.map.MapController
import app.map.MapOverlayOptions
import app.map.marker.MarkerBitmapCache
import app.map.marker.MarkerClusterManager
import app.places.LocationType
import app.providers2.SearchResultItem
import app.providers2.SearchResultsCache
import app.providers2.ParkingSpaceFilter
import app.providers2.findSelectedResult
import app.providers2.flattenAllResults
import app.format.MessageFormatter
import app.map.MarkerBitmapFactory
import app.searchparking.ui3.SearchParkingFragment
import advertising.expandBounds
import advertising.latToMercatorY
import app.action.Action2
import booking.SearchFilter
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import com.soldevex.feature.searchparking.data.model.SearchQuery
import calreno.mapToResultItems
import calreno.ClusteringConfig
import kotlin.math.floor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlin.math.ln
import kotlin.math.min

/**
 * Camera moves go through mapsController and marker bitmaps through markerBitmapCacheManager,
 * whose cache entries and pending tasks this class removes itself when markers go away.
 */
class SearchResultsMapController(
    val markerBitmapCacheManager: MarkerBitmapCache,
    val featureFlagManager: FeatureFlagSource,
    val mapMarkerUtil: MarkerBitmapFactory,
    val mapsController: MapController,
    val context: Context,
    val textFactory: MessageFormatter,
    val srpClusteringConfig: ClusteringConfig
) {

    /**
     * Every marker item this class has handed to the cluster manager; id lookups, incremental
     * merges and the visible-area check all read it, so it must change together with the manager's
     * items.
     */
    val clusterItems = ArrayList<MarkerDataSource>()
    var clusterManager: MarkerClusterManager? = null
    /**
     * Holds one bounds per search with results, appended in order; focusedBounds reads the last
     * one.
     */
    val boundsList = ArrayList<LatLngBounds>()
    /**
     * The marker currently flagged as selected, or null; selectMarker unflags it before flagging
     * another.
     */
    var selectedItem: MarkerDataSource? = null
    var mapDataListener: Action2? = null
    var searchViewModel: SearchParkingFragment? = null

    /**
     * The bounds cover every result position, plus the destination when it is known. An empty
     * result list adds nothing, so a destination alone never contributes bounds. Example: results
     * at (1,1) and (2,3) with destination (0,2) give southwest (0,1) and northeast (2,3).
     */
    fun addBounds(destinationLatLng: LatLng?, searchResultsLatLngs: ArrayList<LatLng>) {
        if (searchResultsLatLngs.isNotEmpty()) {
            val builder = LatLngBounds.builder()
            searchResultsLatLngs.forEach { builder.include(it) }
            if (destinationLatLng != null) {
                builder.include(destinationLatLng)
            }
            val realBounds = builder.build()
            boundsList.add(realBounds)
        }
    }

    /**
     * With nothing to clear this is a no-op.
     */
    fun clearClusters() {
        // This acts when there are items, bounds or markers on the map, including items drawn
        // only inside clusters.
        if (clusterItems.isNotEmpty() || boundsList.isNotEmpty() ||
            clusterManager?.markerCollection?.markers?.isNotEmpty() == true) {
            // The manager is emptied and re-clustered so the drawn markers disappear, then the
            // bitmap cache is emptied, every pending bitmap task is cancelled before the task map
            // is cleared, and local state is reset; selectedItem is dropped without resetting its
            // isSelected flag.
            clusterManager?.clearItems()
            clusterManager?.cluster()
            clusterItems.clear()
            markerBitmapCacheManager.bitmapCache.evictAll()
            markerBitmapCacheManager.pendingTasks.values.forEach { it.cancel(true) }
            markerBitmapCacheManager.pendingTasks.clear()
            selectedItem = null
            boundsList.clear()
        }
    }

    /**
     * Only ParkingMarkerItem entries can match; returns the first whose result id equals id, or
     * null.
     */
    fun findItemById(id: Int): MarkerDataSource? {
        return clusterItems.find {
            it as? ParkingMarkerItem != null && (it as ParkingMarkerItem).parkingSearchResult.id == id
        }
    }

    /**
     * Returns false when clusterManager is null or no drawn marker carries that title.
     */
    fun hasMarkerWithId(id: Int): Boolean {
        return clusterManager?.markerCollection?.markers?.find {
            // This is true only when a marker on the map has a title equal to the id as a string (parking items are titled with their result id).
            it.title == id.toString()
        } != null
    }

    /**
     * Acts only when the featured item's position differs from the query destination, so repeated
     * calls with the same destination leave the map untouched. With no featured item and no
     * destination coordinates both sides are null and nothing happens.
     */
    fun updateDestination(activeSearchQuery: SearchQuery, searchResultsModel: SearchResultsCache) {
        val currentDestination = clusterManager?.featuredItem
        if (currentDestination?.position != activeSearchQuery.destination.latLng) {
            clusterManager?.let { manager ->
                manager.featuredItem?.let { manager.removeItem(it) }
            }
            // An UNKNOWN type or missing coordinates still removes the old destination marker but
            // adds no new one; re-clustering runs either way.
            if (activeSearchQuery.destination.type != LocationType.UNKNOWN &&
                activeSearchQuery.destination.latLng != null
            ) {
                activeSearchQuery.destination.latLng?.let { latLng ->
                    clusterManager?.addItem(DestinationMarkerItem(latLng))
                }
                // without results the camera centres on the destination
                if (!searchResultsModel.hasResults()) {
                    activeSearchQuery.destination.latLng?.let { latLng ->
                        val opts = MapOverlayOptions.Builder().apply {
                            this.latLng = latLng
                            zoom = 14f
                        }
                        mapsController.applyCameraAction(MapOverlayOptions(opts))
                    }
                }
            }
            clusterManager?.cluster()
        }
    }

    /**
     * Picks one of three cases in order. It merges the newest search incrementally when several
     * searches are cached and markers already exist, rebuilds everything when there are results,
     * and clears the map otherwise. onEmptyResultSet receives the selection matched in the new
     * list, which may be null.
     */
    fun updateSearchResults(
        searchResultsModel: SearchResultsCache,
        selectedResult: SearchResultItem?,
        filters: List<SearchFilter>,
        priceFilter: Pair<Float?, Float?>,
        onEmptyResultSet: (SearchResultItem?) -> (Unit)
    ) {
        // with several cached searches only the most recent one is filtered and merged into the markers
        if (searchResultsModel.hasMultipleSearchResults() && clusterItems.isNotEmpty()) {
            // The last entry of searchResultsMap is taken as the newest search; earlier entries
            // are not re-filtered here.
            val mostRecentEntry = searchResultsModel.searchResultsMap.entries.last()
            val mostRecentResults = mostRecentEntry.value
            val unavailableSearchResult = mostRecentResults.filter { it.parkingSearchResult.unavailable }
            // This filter removes unavailable spaces; unavailable ones go through a second filter
            // below so they can be merged back in beside the available ones.
            val mostRecentFilter = ParkingSpaceFilter(
                searchResultItems = mostRecentResults,
                activeFilters = filters.map { it.key },
                shouldFilterUnavailable = true
            )
            mostRecentFilter.applyFilters(filters.map { it.key })
            val mostRecentUnavailableFilter = ParkingSpaceFilter(
                searchResultItems = unavailableSearchResult,
                activeFilters = filters.map {it.key},
                shouldFilterUnavailable = false
            )
            // The price range is set only when both ends are given; otherwise the filter's own
            // minPrice/maxPrice are used, with 0f standing in for null.
            if (priceFilter.first != null && priceFilter.second != null) {
                mostRecentUnavailableFilter.minPrice = priceFilter.first!!
                mostRecentUnavailableFilter.maxPrice = priceFilter.second!!
            }
            mostRecentUnavailableFilter.updatePriceFilter(
                startValue = mostRecentUnavailableFilter.minPrice ?: 0f,
                endValue = mostRecentUnavailableFilter.maxPrice ?: 0f,
                filters =  filters.map { it.key }.toMutableSet()
            )
            // A null filter output counts as an empty list.
            val filteredList = mostRecentFilter.filteredSpaces.value ?: listOf()
            val filteredUnavailableList = mostRecentUnavailableFilter.filteredSpaces.value ?: listOf()
            val newSearchResults = mutableListOf<SearchResultItem>().apply {
                addAll(filteredList)
                addAll(filteredUnavailableList)
            }
            // The previous selection is matched against the new list and reported to the callback
            // before any marker items are built.
            val selectedItemNew = findSelectedResult(newSearchResults, selectedResult)
            onEmptyResultSet.invoke(selectedItemNew)
            val mutableNewSearchResults = ArrayList(newSearchResults).mapToResultItems(selectedItemNew).toMutableList<MarkerDataSource>()
            // This is an incremental merge. Current items not equal to any new marker are removed,
            // and matching ones stay without being added again.
            updateMarkers(
                newMarkers = mutableNewSearchResults.filterNot { it in clusterItems }.toMutableList(),
                removedMarkers = clusterItems.subtract(mutableNewSearchResults.toSet()).toMutableList()
            )
            // Only the newest search's bounds are appended; bounds of earlier searches stay as
            // they were.
            val destinationLatLng = mostRecentEntry.key.destination.latLng
            val searchResultsLatLngs = ArrayList(newSearchResults.map { it.parkingSearchResult.coordinates })
            addBounds(destinationLatLng, searchResultsLatLngs)
        } else if (searchResultsModel.hasResults()) {
            // Begin clearing markers and reset bounds list, only when we have search results
            clusterManager?.removeItems(clusterItems)
            // Unlike the merge branch, every existing item is removed from the manager and the
            // list, so updateMarkers below only adds.
            clusterItems.clear()
            selectedItem = null
            val unavailableSearchResult = searchResultsModel.searchResultsMap.flattenAllResults().filter { it.parkingSearchResult.unavailable }
            // In this branch the price range goes to the filter over all results, while the
            // unavailable-only filter gets applyFilters.
            val parkingSpaceFilter = ParkingSpaceFilter(searchResultsModel.searchResultsMap.flattenAllResults(), activeFilters = filters.map { it.key } )
            if (priceFilter.first != null && priceFilter.second != null) {
                parkingSpaceFilter.minPrice = priceFilter.first!!
                parkingSpaceFilter.maxPrice = priceFilter.second!!
            }
            parkingSpaceFilter.updatePriceFilter(
                startValue = parkingSpaceFilter.minPrice ?: 0f,
                endValue = parkingSpaceFilter.maxPrice ?: 0f,
                filters = filters.map { it.key }.toMutableSet()
            )
            val unavailableParkingSpaceFilter = ParkingSpaceFilter(
                unavailableSearchResult,
                activeFilters = filters.map {it.key},
                shouldFilterUnavailable = false
            )
            unavailableParkingSpaceFilter.applyFilters(filters.map {it.key})
            val filteredList = parkingSpaceFilter.filteredSpaces.value ?: listOf()
            val filteredUnavailableList = unavailableParkingSpaceFilter.filteredSpaces.value ?: listOf()
            val newSearchResults = mutableListOf<SearchResultItem>().apply {
                addAll(filteredList)
                addAll(filteredUnavailableList)
            }

            val selectedItemNew = findSelectedResult(newSearchResults, selectedResult)
            val mutableNewSearchResults = ArrayList(newSearchResults).mapToResultItems(selectedItemNew).toMutableList<MarkerDataSource>()
            onEmptyResultSet.invoke(selectedItemNew)
            // selectedItem is taken from whichever new marker item came out flagged isSelected, or
            // null.
            selectedItem = mutableNewSearchResults.find {
                it.isSelected
            }
            updateMarkers(
                newMarkers = mutableNewSearchResults,
                removedMarkers = mutableListOf()
            )
            // Bounds are rebuilt from scratch, one per cached search, from that search's
            // unfiltered results, so spaces hidden by filters still widen the bounds.
            boundsList.clear()
            searchResultsModel.searchResultsMap.entries.forEach { (secondarySearchQuery, searchResults) ->
                val destinationLatLng = secondarySearchQuery.destination.latLng
                val searchResultsLatLngs = ArrayList(searchResults.map { it.parkingSearchResult.coordinates })
                addBounds(destinationLatLng, searchResultsLatLngs)
            }
            // check for no selected marker
            val destinationItem = clusterManager?.featuredItem
            // The camera is framed only when no selection was requested and a featured destination
            // item has a position.
            if (selectedResult == null && destinationItem?.position != null) {
                // map should show destination marker
                val clusterItemsSorted = clusterItems.sortedBy {
                    SphericalUtil.computeDistanceBetween(destinationItem.position, it.position)
                }
                // Only the four nearest SOLDEVEX or SOLDEVEX_AND_RIDE markers are framed. Other
                // marker types are skipped and do not count towards the four.
                var counter = 0
                val realBounds = LatLngBounds.builder().run {
                    include(destinationItem.position)
                    for (item in clusterItemsSorted) {
                        if (counter < 4) {
                            if (item is ParkingMarkerItem &&
                                (item.markerType == MarkerType.SOLDEVEX || item.markerType == MarkerType.SOLDEVEX_AND_RIDE)) {
                                counter += 1
                                include(item.position)
                            }
                        } else {
                            break
                        }
                    }
                    return@run build()
                }
                // make sure bounds aren't too small
                val expandedBounds = realBounds.expandBounds(1.0)

                // calculate map zoom for bounds
                val mapHeight = mapsController.lifecycleObserver.mapView?.height ?: 0
                val mapWidth = mapsController.lifecycleObserver.mapView?.width ?: 0

                val bounds: LatLngBounds = expandedBounds
                var sw = bounds.southwest
                var ne = bounds.northeast

                // latFraction and lngFraction are the bounds' spans as fractions of the projected
                // world. Adding 360 handles bounds that cross the antimeridian: sw at 170 and ne
                // at -170 give -340 + 360 = 20, so lngFraction is 20/360.
                val latFraction = (latToMercatorY(ne.latitude) - latToMercatorY(sw.latitude)) / Math.PI
                var lngDiff = ne.longitude - sw.longitude
                if (lngDiff < 0) lngDiff += 360
                val lngFraction = lngDiff / 360

                // Each zoom is log2(pixels / 256 / fraction). Example: mapWidth 1080 and
                // lngFraction 0.01 give 1080/256/0.01 ≈ 421.9, log2 ≈ 8.72, floored to 8.
                val latZoom = ln(mapHeight / 256.0 / latFraction) / ln(2.0)
                val lngZoom = ln(mapWidth / 256.0 / lngFraction) / ln(2.0)

                // The smaller floored zoom is used so the bounds fit on both axes.
                val zoom = min(floor(latZoom), floor(lngZoom)).toFloat()

                // highest zoom level used around the destination
                val destZoom = 16f
                // zoom in on the destination if the bounds would zoom closer than destZoom,
                // otherwise fit bounds stretched towards the destination
                val opts = MapOverlayOptions.Builder().apply {
                    // Example: floored zooms of 17 and 18 give 17, which is above 16, so the
                    // camera centres on the destination at 16; exactly 16 takes the else branch.
                    if (zoom > destZoom) {
                        latLng = destinationItem.position
                        // The camera goes to the destination at destZoom, as it does at 14 above.
                        this.zoom = destZoom
                    } else {
                        // The four corners are built as follows. nw and se lie at the centre-to-ne
                        // and centre-to-sw distances on headings -45 and 135. The corner in the
                        // destination's quadrant is then pushed out along the heading by twice the
                        // centre-to-destination distance. Example: destination 1 km away at
                        // heading 45 moves ne 2 km further on heading 45. Headings of exactly 0,
                        // ±90 or -180 match no branch and leave all corners unchanged.
                        val destinationPosition = destinationItem.position
                        val center = bounds.center
                        val offsetDistance = SphericalUtil.computeDistanceBetween(center, destinationPosition) * 2
                        val heading = SphericalUtil.computeHeading(center, destinationPosition)
                        val centerToNorthEast = SphericalUtil.computeDistanceBetween(center, ne)
                        val centerToSouthWest = SphericalUtil.computeDistanceBetween(center, sw)
                        var nw = SphericalUtil.computeOffset(center, centerToNorthEast, -45.0)
                        var se = SphericalUtil.computeOffset(center, centerToSouthWest, 135.0)
                        // move the corner on the destination's side further out along the heading
                        if (heading < 0.0 && heading > -90.0) {
                            nw = SphericalUtil.computeOffset(nw, offsetDistance, heading)
                        } else if (heading > 0.0 && heading < 90.0) {
                            ne = SphericalUtil.computeOffset(ne, offsetDistance, heading)
                        } else if (heading < -90.0 && heading > -180.0) {
                            sw = SphericalUtil.computeOffset(sw, offsetDistance, heading)
                        } else if (heading > 90.0 && heading < 180.0) {
                            se = SphericalUtil.computeOffset(se, offsetDistance, heading)
                        }
                        this.bounds = LatLngBounds.builder()
                            .include(nw)
                            .include(ne)
                            .include(sw)
                            .include(se)
                            .build()
                        padding = 0
                        fitBounds = true
                    }
                    // The move is animated in both cases.
                    animate = true
                }
                mapsController.applyCameraAction(MapOverlayOptions(opts))
            }
        } else {
            clearClusters()
        }
    }
    /**
     * Removals run before additions. Each removed marker loses its cached bitmap and pending task
     * under its markerHash key. Each new marker gets a fresh bitmap task stored under its key, and
     * the manager re-clusters once after all items are added.
     */
    fun updateMarkers(newMarkers: MutableList<MarkerDataSource>, removedMarkers: MutableList<MarkerDataSource>) {
        clusterItems.removeAll(removedMarkers)
        // drop cached bitmaps and cancel pending bitmap tasks of removed markers
        removedMarkers.forEach { marker ->
            val key = MarkerBitmapCache.markerHash(marker)
            markerBitmapCacheManager.bitmapCache.remove(key)
            val task = markerBitmapCacheManager.pendingTasks[key]
            if (task != null) {
                task.cancel(true)
                markerBitmapCacheManager.pendingTasks.remove(key)
            }
        }
        clusterManager?.removeItems(removedMarkers)
        clusterItems.addAll(newMarkers)
        // start building bitmaps for the new markers
        newMarkers.forEach { marker ->
            val task = markerBitmapCacheManager.MarkerBitmapTask(
                marker,
                markerBitmapCacheManager.mapMarkerUtil,
                markerBitmapCacheManager.textFactory
            )
            markerBitmapCacheManager.pendingTasks[MarkerBitmapCache.markerHash(marker)] = task
            task.execute()
        }
        clusterManager?.addItems(newMarkers)
        clusterManager?.cluster()
    }


    /**
     * Returns early only when nothing is selected and null is passed; passing null with a
     * selection just deselects.
     */
    fun selectMarker(marker: ParkingMarkerItem?) {
        if (!(selectedItem != null || marker != null)) {
            return
        }

        // The old selection is unflagged and redrawn before the new one is flagged, so at most one
        // marker shows as selected.
        selectedItem?.let {
            it.isSelected = false
            clusterManager?.renderer?.refreshMarker(it)
            selectedItem = null
        }

        if (marker != null) {
            marker.isSelected = true
            val original = findItemById(
                marker.parkingSearchResult.id
            )
            original?.let {
                // The tapped instance replaces the stored item with the same id, so clusterItems
                // holds the object whose isSelected is true.
                clusterItems[clusterItems.indexOf(original)] = marker
            }
            if (hasMarkerWithId(marker.parkingSearchResult.id)) {
                clusterManager?.renderer?.refreshMarker(marker)
            } else {
                // When no drawn marker has this id, all items are removed and re-added so the
                // manager rebuilds them before the refresh.
                clusterManager?.removeItems(clusterItems)
                clusterManager?.addItems(clusterItems)
                clusterManager?.renderer?.refreshMarker(marker)
            }
            selectedItem = marker
        }
        // Re-clusters in every case that passes the early return.
        clusterManager?.cluster()
    }

    /** The search screen that hears of marker taps (the same reference as [searchViewModel]). */
    var listener: SearchParkingFragment?
        get() = searchViewModel
        set(value) {
            searchViewModel = value
        }

    /** The results area the map was last fitted to (the latest bounds added), if any. */
    val focusedBounds: LatLngBounds?
        get() = boundsList.lastOrNull()

    /** The running re-clustering of the visible map area, if any. */
    var clusterJob: Job? = null

    /**
     * Shows [results] of [query] on the map: the destination marker, then the result markers
     * filtered by the query's filters (no price filter), keeping the selected result selected.
     */
    fun renderResults(query: SearchQuery, results: SearchResultsCache) {
        updateDestination(query, results)
        val selectedId = (selectedItem as? ParkingMarkerItem)?.parkingSearchResult?.id
        // Passes no price range (both ends null) and a callback that does nothing; the current
        // selection is carried over by looking up its result id in results.
        updateSearchResults(results, results.findItem(selectedId), query.filters, Pair(null, null)) { }
    }

    /** Re-clusters the markers when any of them lies in the visible [bounds] (found off the main thread). */
    suspend fun updateVisibleClusters(bounds: LatLngBounds) {
        // A copy is taken on the caller's thread before switching to Dispatchers.Default, so the
        // background check reads a fixed list while clusterItems may change; cluster() then runs
        // back on the caller's context.
        val items = ArrayList(clusterItems)
        val anyVisible = withContext(Dispatchers.Default) { items.any { bounds.contains(it.position) } }
        if (anyVisible) clusterManager?.cluster()
    }

    /** A tapped result marker: it becomes the selected marker and its result is shown on the screen. */
    fun onClusterItemClick(item: MarkerDataSource?): Boolean {
        // Non-parking items such as the destination marker return false; a parking marker returns
        // true even when no screen is attached.
        val marker = item as? ParkingMarkerItem ?: return false
        selectMarker(marker)
        val screen = searchViewModel ?: return true
        // The result comes from the screen's current live-data value and is shown only when found
        // there.
        val result = screen.viewModel.searchResultsLiveData.value?.findItem(marker.parkingSearchResult.id)
        if (result != null) screen.showSearchResult(result, true)
        return true
    }
}
