/*
 * The contract that both single parking markers and clusters meet for icon, price, selection,
 * loading, occupancy and draw order.
 */
package app.clustering

import com.google.maps.android.clustering.ClusterItem
import parking.search.model.Occupancy
import payment.LegacyPrice

interface MarkerDataSource : ClusterItem {
    val iconRes: Int

    val price: LegacyPrice?

    var isSelected: Boolean

    var isLoading: Boolean

    val unavailable: Boolean?

    val markerType: MarkerType

    val occupancy: Occupancy?

    val zIndex: Int
}
