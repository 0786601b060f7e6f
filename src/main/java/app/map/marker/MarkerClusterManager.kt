/*
 * Connects the map-utils clustering manager to the app's map. At construction it installs
 * MapClusterRenderer, MarkerClusterAlgorithm and itself as the cluster click listener. The add and
 * remove overrides pass items to the base manager first, then track the DestinationMarkerItem in
 * featuredItem, and report true for destination and location items whatever the base returned. A
 * click on a cluster becomes a camera action sent through MapController.
 */
package app.map.marker

import android.content.Context
import app.R
import app.camera3.FeatureFlagSource
import app.clustering.LocationMarkerItem
import app.clustering.MarkerDataSource
import app.clustering.DestinationMarkerItem
import app.format.MessageFormatter
import app.map.MapController
import app.map.MapOverlayOptions
import app.map.MarkerBitmapFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.MarkerManager
import calreno.ClusteringConfig

class MarkerClusterManager(
    markerBitmapCacheManager: MarkerBitmapCache,
    featureFlagManager: FeatureFlagSource,
    mapMarkerUtil: MarkerBitmapFactory,
    private val mapsController: MapController,
    private val context: Context,
    textFactory: MessageFormatter,
    srpClusteringConfig: ClusteringConfig
): ClusterManager<MarkerDataSource>(
    context,
    mapsController.googleMap,
    MarkerManager(mapsController.googleMap)
), ClusterManager.OnClusterClickListener<MarkerDataSource> {

    /**
     * This holds the most recently added DestinationMarkerItem; it is reset by removing any
     * DestinationMarkerItem or by clearItems.
     */
    internal var featuredItem: DestinationMarkerItem? = null
    override fun addItem(item: MarkerDataSource?): Boolean {
        // The base manager is called first, so the item reaches the algorithm even when the
        // returned result is overridden below.
        val ret = super.addItem(item)
        if (item is DestinationMarkerItem) {
            featuredItem = item
            return true
        } else if (item is LocationMarkerItem) {
            return true
        } else {
            return ret
        }
    }

    override fun addItems(collection: Collection<MarkerDataSource>?): Boolean {
        val ret = super.addItems(collection)
        if (collection == null) return false
        // The scan stops at the first destination or location item. For example, with [location,
        // destination] it returns true at the location item and featuredItem stays unchanged.
        for (item in collection) {
            if (item is DestinationMarkerItem) {
                featuredItem = item
                return true
            } else if (item is LocationMarkerItem) {
                return true
            }
        }
        return ret
    }

    public override fun getRenderer(): MapClusterRenderer {
        // The cast holds because init installs a MapClusterRenderer.
        return super.getRenderer() as MapClusterRenderer
    }

    override fun removeItem(item: MarkerDataSource?): Boolean {
        val ret = super.removeItem(item)
        // Removing any DestinationMarkerItem clears featuredItem, even when that item is not the
        // featured instance.
        if (item is DestinationMarkerItem) {
            featuredItem = null
            return true
        } else {
            return ret
        }
    }

    /** Clearing drops the search item too, so featuredItem goes with it. */
    override fun clearItems() {
        super.clearItems()
        featuredItem = null
    }

    init {
        setRenderer(
            MapClusterRenderer(
                context,
                mapsController,
                this,
                mapMarkerUtil,
                textFactory,
                markerBitmapCacheManager,
                featureFlagManager
            )
        )
        // The algorithm takes over item storage, so adds and removes from the base class are
        // routed by marker type.
        setAlgorithm(MarkerClusterAlgorithm(srpClusteringConfig))
        setOnClusterClickListener(this)
    }

    // Fits the camera to the cluster when it lies inside the visible region, otherwise zooms in one level on it.
    override fun onClusterClick(cluster: Cluster<MarkerDataSource>): Boolean {
        // The bounds cover every item in the cluster, not just the cluster's centre position.
        val boundsBuilder = LatLngBounds.builder()
        for (item in cluster.items) {
            boundsBuilder.include(item.position)
        }
        val bounds = boundsBuilder.build()
        val mapOverlayOptionsBuilder = MapOverlayOptions.Builder()
        val overlayVisibleBounds = mapsController.googleMap?.let { it.projection.visibleRegion }?.latLngBounds
        // The northeast corner is compared with >= and the southwest corner with strict <, so a
        // cluster lying exactly on the southwest edge counts as outside and takes the zoom-in
        // branch.
        if (overlayVisibleBounds != null &&
            overlayVisibleBounds.northeast.latitude >= bounds.northeast.latitude &&
            overlayVisibleBounds.northeast.longitude >= bounds.northeast.longitude &&
            overlayVisibleBounds.southwest.latitude < bounds.southwest.latitude &&
            overlayVisibleBounds.southwest.longitude < bounds.southwest.longitude
        ) {
            val padding = context.resources.getDimensionPixelSize(R.dimen.small_margin)
            mapOverlayOptionsBuilder.bounds = bounds
            mapOverlayOptionsBuilder.padding = padding
            mapOverlayOptionsBuilder.fitBounds = true
        } else {
            // Examples: a camera zoom of 10 becomes 11, a zoom of 24 or more becomes 24, and with
            // no camera state the zoom becomes 7.
            var targetZoomLevel = mapsController.cameraState?.zoom ?: 6f
            targetZoomLevel = if (targetZoomLevel < 24) {
                targetZoomLevel + 1f
            } else {
                24f
            }
            mapOverlayOptionsBuilder.latLng = cluster.position
            mapOverlayOptionsBuilder.zoom = targetZoomLevel
        }
        mapOverlayOptionsBuilder.animate = true
        mapsController.applyCameraAction(
            MapOverlayOptions(mapOverlayOptionsBuilder)
        )
        // Returning true tells the clustering library that the click has been handled.
        return true
    }

    override fun removeItems(collection: Collection<MarkerDataSource>?): Boolean {
        val ret = super.removeItems(collection)
        if (collection == null) return false
        // The first DestinationMarkerItem in the collection clears featuredItem and ends the scan
        // with true.
        for (item in collection) {
            if (item is DestinationMarkerItem) {
                featuredItem = null
                return true
            }
        }
        return ret
    }

    override fun updateItem(item: MarkerDataSource?): Boolean {
        // This returns false without calling the base class, so no item update reaches the
        // algorithm.
        return false
    }
}
