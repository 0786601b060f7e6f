/*
 * Renders map markers and marker clusters for the cluster manager, choosing icons and z-order by
 * marker kind. Parking items get icons from the shared bitmap cache, destination and location
 * items are inflated from layouts, and clusters get a bitmap drawn from their contents. A camera
 * listener registered at construction keeps zoomLevel current. shouldRenderAsCluster combines
 * zoom, a per-type size threshold and a feature flag to decide whether items group. refreshMarker
 * redraws one item's marker on demand.
 */
package app.map.marker

import android.content.Context
import app.camera3.FeatureFlagKey
import app.camera3.FeatureFlagSource
import app.clustering.MarkerDataSource
import app.clustering.ParkingMarkerItem
import app.format.MessageFormatter
import app.map.MapController
import app.map.MarkerBitmapFactory
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import app.clustering.ClusterDataSource
import app.clustering.LocationMarkerItem
import app.clustering.DestinationMarkerItem
import app.clustering.MarkerType
import com.soldevex.jp.R

class MapClusterRenderer(
    context: Context,
    mapsController: MapController,
    clusterManager: MarkerClusterManager,
    val mapMarkerUtil: MarkerBitmapFactory,
    val textFactory: MessageFormatter,
    val markerBitmapCacheManager: MarkerBitmapCache,
    val featureFlagManager: FeatureFlagSource,
) : DefaultClusterRenderer<MarkerDataSource>(context, mapsController.googleMap, clusterManager) {
    /**
     * Written by ClusterCameraListener when the camera goes idle. It stays 0 until the first idle
     * event, and 0 passes the zoom test in shouldRenderAsCluster.
     */
    var zoomLevel: Float = 0F
    init {
        mapsController.listeners.add(ClusterCameraListener(this, mapsController))
        // Only serves as the threshold for a cluster with no items; otherwise
        // shouldRenderAsCluster replaces it according to item type.
        minClusterSize = 2
    }
    override fun onBeforeClusterItemRendered(
        item: MarkerDataSource,
        markerOptions: MarkerOptions,
    ) {
        // Items of any other class keep the default marker options.
        if (item is ParkingMarkerItem) {
            markerOptions.icon(markerBitmapCacheManager.getMarkerIcon(item))
            markerOptions.zIndex(item.getZIndex())
            markerOptions.title(item.getTitle())
        } else if (item is DestinationMarkerItem) {
            markerOptions.icon(
                BitmapDescriptorFactory.fromBitmap(
                    mapMarkerUtil.bitmapFromResource(
                        R.layout.marker_cluster
                    )
                )
            )
            markerOptions.zIndex(item.getZIndex())
        } else if (item is LocationMarkerItem) {
            markerOptions.icon(
                BitmapDescriptorFactory.fromBitmap(
                    mapMarkerUtil.bitmapFromResource(
                        R.layout.marker_listing
                    )
                )
            )
            markerOptions.zIndex(item.getZIndex())
        }
    }

    /**
     * The cluster bitmap is drawn fresh on each render and is not cached.
     */
    override fun onBeforeClusterRendered(cluster: Cluster<MarkerDataSource>, markerOptions: MarkerOptions) {
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(mapMarkerUtil.createMarkerBitmap(ClusterDataSource(cluster), textFactory)))
    }

    /**
     * Mirrors onBeforeClusterItemRendered for markers that already exist. The two branches must
     * stay in step, or an item's icon changes after an update.
     */
    override fun onClusterItemUpdated(item: MarkerDataSource, marker: Marker) {
        if (item is ParkingMarkerItem) {
            marker.setIcon(
                markerBitmapCacheManager.getMarkerIcon(item)
            )
            marker.setZIndex(item.getZIndex())
            marker.setTitle(item.getTitle())
        } else if (item is DestinationMarkerItem) {
            marker.setIcon(
                BitmapDescriptorFactory.fromBitmap(
                    mapMarkerUtil.bitmapFromResource(
                        R.layout.marker_cluster
                    )
                )
            )
            marker.setZIndex(item.getZIndex())
        } else if (item is LocationMarkerItem) {
            marker.setIcon(
                BitmapDescriptorFactory.fromBitmap(
                    mapMarkerUtil.bitmapFromResource(
                        R.layout.marker_listing
                    )
                )
            )
            marker.setZIndex(item.getZIndex())
        }
    }

    override fun onClusterUpdated(cluster: Cluster<MarkerDataSource>, marker: Marker) {
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(mapMarkerUtil.createMarkerBitmap(ClusterDataSource(cluster), textFactory)))
    }

    override fun shouldRenderAsCluster(cluster: Cluster<MarkerDataSource>): Boolean {
        super.shouldRenderAsCluster(cluster)
        var clusterMinSize = minClusterSize
        if (cluster.items.isNotEmpty()) {
            // The first item's type sets the threshold for the whole cluster. With 4 items, a
            // SOLDEVEX-led cluster stays as single markers (4 > 4 is false), while a DRIVEUP-led
            // one clusters (4 > 2).
            when (cluster.items.iterator().next().markerType) {
                MarkerType.SOLDEVEX,
                MarkerType.SOLDEVEX_EV,
                MarkerType.SOLDEVEX_AND_RIDE ->
                    clusterMinSize = 4

                MarkerType.DRIVEUP,
                MarkerType.DRIVEUP_ONSTREET,
                MarkerType.CLUSTER,
                MarkerType.SEARCH,
                MarkerType.SPACE_LOCATION,
                MarkerType.UNKNOWN ->
                    clusterMinSize = 2
            }
        }
        // The comparison is strict, so SOLDEVEX types need at least 5 items and the rest at least
        // 3. Clustering also needs zoom 20 or less and the flag, which defaults to false.
        return ((cluster.size > clusterMinSize && zoomLevel <= 20F) && featureFlagManager.getFlag(
            FeatureFlagKey(false, "enable_clustering")
        ))
    }

    fun refreshMarker(markerDataSource: MarkerDataSource) {
        // When the renderer holds no marker for the item, nothing is redrawn.
        val marker = getMarker(markerDataSource)
        if (marker != null) {
            marker.setIcon(
                if ( (markerDataSource is ParkingMarkerItem)) {
                    // Non-parking items are drawn with createMarkerBitmap here, not from the
                    // layouts used when they were first rendered.
                    markerBitmapCacheManager.getMarkerIcon(markerDataSource)
                } else {
                    BitmapDescriptorFactory.fromBitmap(mapMarkerUtil.createMarkerBitmap(markerDataSource, textFactory))
                }
            )
            // Throws if the item has no z-index.
            marker.setZIndex(markerDataSource.getZIndex()!!)
        }
    }
}
