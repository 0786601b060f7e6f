/*
 * Splits map markers by type into separate distance-based clusterers so that markers of different
 * kinds never merge into one cluster. Selected, search and space-location markers are kept apart
 * as single-item clusters. addItem routes each item to its store, and getClusters merges the four
 * clusterers' output with the single-item clusters into one set for the clustering manager to
 * draw. removeItem and clearItems act on every store, while lock and unlock are forwarded only to
 * the four clusterers.
 */
package app.map.marker

import app.clustering.MarkerDataSource
import app.clustering.MarkerType
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.algo.Algorithm
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm
import com.google.maps.android.clustering.algo.StaticCluster
import calreno.ClusteringConfig

internal class MarkerClusterAlgorithm(
    private val config: ClusteringConfig
) : Algorithm<MarkerDataSource> {

    /**
     * Each type has its own clusterer, so a SOLDEVEX marker and a SOLDEVEX_EV marker at the same
     * spot still end up in two separate clusters.
     */
    private val parkingAlgorithm = NonHierarchicalDistanceBasedAlgorithm<MarkerDataSource>().apply {
        maxDistanceBetweenClusteredItems = 120
    }
    private val parkAndRideAlgorithm = NonHierarchicalDistanceBasedAlgorithm<MarkerDataSource>().apply {
        maxDistanceBetweenClusteredItems = 120
    }
    private val evAlgorithm = NonHierarchicalDistanceBasedAlgorithm<MarkerDataSource>().apply {
        maxDistanceBetweenClusteredItems = 120
    }
    /**
     * Drive-up markers group over a wider distance (140 against 120), and DRIVEUP and
     * DRIVEUP_ONSTREET share this one clusterer.
     */
    private val driveUpAlgorithm = NonHierarchicalDistanceBasedAlgorithm<MarkerDataSource>().apply {
        maxDistanceBetweenClusteredItems = 140
    }
    /**
     * Each of these holds at most one item, and a later add of the same kind replaces the earlier
     * cluster rather than growing it.
     */
    private var searchCluster: StaticCluster<MarkerDataSource>? = null
    private var selectedCluster: StaticCluster<MarkerDataSource>? = null
    private var spaceLocationCluster: StaticCluster<MarkerDataSource>? = null

    override fun addItem(item: MarkerDataSource?): Boolean {
        if (item == null) return false
        // Selection is checked before type, so a selected item of any type lands only in
        // selectedCluster and is drawn alone rather than inside a group.
        if (!item.isSelected) {
            when (item.markerType) {
                MarkerType.SOLDEVEX -> {
                    // The contains check makes adding a duplicate return false and leaves the
                    // clusterer unchanged.
                    return if (!parkingAlgorithm.items.contains(item)) {
                        parkingAlgorithm.addItem(item)
                    } else {
                        false
                    }
                }
                MarkerType.SOLDEVEX_AND_RIDE -> {
                    return if (!parkAndRideAlgorithm.items.contains(item)) {
                        parkAndRideAlgorithm.addItem(item)
                    } else {
                        false
                    }
                }
                MarkerType.SOLDEVEX_EV -> {
                    return if (!evAlgorithm.items.contains(item)) {
                        evAlgorithm.addItem(item)
                    } else {
                        false
                    }
                }
                MarkerType.DRIVEUP, MarkerType.DRIVEUP_ONSTREET -> {
                    return if (!driveUpAlgorithm.items.contains(item)) {
                        driveUpAlgorithm.addItem(item)
                    } else {
                        false
                    }
                }
                MarkerType.SEARCH -> {
                    // This replaces any earlier search cluster and returns true, even when the
                    // same item is added again.
                    searchCluster = StaticCluster<MarkerDataSource>(item.position).apply {
                        add(item)
                    }
                    return true
                }
                MarkerType.SPACE_LOCATION -> {
                    spaceLocationCluster = StaticCluster<MarkerDataSource>(item.position).apply {
                        add(item)
                    }
                    return true
                }
                else -> {
                    // Items of any other type are stored nowhere and report false.
                    return false
                }
            }
        } else {
            selectedCluster = StaticCluster<MarkerDataSource>(item.position).apply {
                add(item)
            }
            return true
        }
    }

    /**
     * Every item goes through addItem, so routing is the same as for single adds; the result is
     * true if at least one item was stored, and false for an empty collection.
     */
    override fun addItems(collection: Collection<MarkerDataSource>?): Boolean {
        if (collection == null) return false
        var result = false
        collection.forEach {
            if (addItem(it)) {
                result = true
            }
        }
        return result
    }

    override fun clearItems() {
        parkingAlgorithm.clearItems()
        parkAndRideAlgorithm.clearItems()
        evAlgorithm.clearItems()
        driveUpAlgorithm.clearItems()
        selectedCluster = null
        searchCluster = null
        spaceLocationCluster = null
    }

    override fun getClusters(zoom: Float): Set<Cluster<MarkerDataSource>> {
        // The set is rebuilt on every call, and only the four clusterers depend on zoom; the three
        // single-item clusters are added unchanged at every zoom.
        val baseAlgorithmClusters: MutableSet<Cluster<MarkerDataSource>> = HashSet()
        baseAlgorithmClusters.addAll(parkingAlgorithm.getClusters(zoom))
        baseAlgorithmClusters.addAll(parkAndRideAlgorithm.getClusters(zoom))
        baseAlgorithmClusters.addAll(evAlgorithm.getClusters(zoom))
        baseAlgorithmClusters.addAll(driveUpAlgorithm.getClusters(zoom))
        selectedCluster?.also {
            baseAlgorithmClusters.add(it)
        }
        searchCluster?.also {
            baseAlgorithmClusters.add(it)
        }
        spaceLocationCluster?.also {
            baseAlgorithmClusters.add(it)
        }
        return baseAlgorithmClusters
    }

    /**
     * Only items held by the four clusterers are listed; items held in the selected, search or
     * space-location clusters are not part of this collection.
     */
    override fun getItems(): Collection<MarkerDataSource> {
        return listOf(
            parkingAlgorithm.items,
            parkAndRideAlgorithm.items,
            evAlgorithm.items,
            driveUpAlgorithm.items
        ).flatten().toList()
    }

    /**
     * This reports the larger of the fixed distances, which is 140.
     */
    override fun getMaxDistanceBetweenClusteredItems() = maxOf(120, 140)

    override fun lock() {
        parkingAlgorithm.lock()
        evAlgorithm.lock()
        parkAndRideAlgorithm.lock()
        driveUpAlgorithm.lock()
    }

    /**
     * The caller does not say where the item lives, so every store is tried; the result is true if
     * any one of them held it.
     */
    override fun removeItem(item: MarkerDataSource): Boolean {
        val result1 = parkingAlgorithm.removeItem(item)
        val result2 = parkAndRideAlgorithm.removeItem(item)
        val result3 = evAlgorithm.removeItem(item)
        val result4 = driveUpAlgorithm.removeItem(item)
        val result5: Boolean
        // The == true check treats a null cluster as not containing the item.
        if (selectedCluster?.items?.contains(item) == true) {
            selectedCluster = null
            result5 = true
        } else {
            result5 = false
        }
        val result6: Boolean
        if (searchCluster?.items?.contains(item) == true) {
            searchCluster = null
            result6 = true
        } else {
            result6 = false
        }
        val result7: Boolean
        if (spaceLocationCluster?.items?.contains(item) == true) {
            spaceLocationCluster = null
            result7 = true
        } else {
            result7 = false
        }
        return result1 || result2 || result3 || result4 || result5 || result6 || result7
    }

    override fun removeItems(collection: Collection<MarkerDataSource>?): Boolean {
        if (collection == null) return false
        var result = false
        collection.forEach {
            if (removeItem(it)) {
                result = true
            }
        }
        return result
    }

    // Distances are fixed per marker type and cannot be changed from outside.
    override fun setMaxDistanceBetweenClusteredItems(maxDistance: Int) {
        return
    }

    /**
     * This releases the same four clusterers that lock takes.
     */
    override fun unlock() {
        parkingAlgorithm.unlock()
        evAlgorithm.unlock()
        parkAndRideAlgorithm.unlock()
        driveUpAlgorithm.unlock()
    }

    /**
     * Nothing is changed here, so a change to an item's isSelected or markerType only takes effect
     * after removeItem followed by addItem.
     */
    override fun updateItem(item: MarkerDataSource): Boolean {
        return false
    }
}
