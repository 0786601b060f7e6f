/*
 * Sorts search items by great-circle distance to one anchor marker, nearest first; SphericalUtil
 * gives each distance in metres, and compare turns the two distances into -1, 0 or 1.
 */
package app.searchparking.ui

import app.clustering.MarkerDataSource
import app.clustering.SearchDataSource

import com.google.maps.android.SphericalUtil

import java.util.Comparator

// Orders cluster items by their distance from the anchor marker
class ClusterItemDistanceComparator(val anchorPosition: MarkerDataSource) : Comparator<SearchDataSource> {

    override fun compare(lhs: SearchDataSource, rhs: SearchDataSource): Int {
        val startDistance = SphericalUtil.computeDistanceBetween(lhs.position, anchorPosition.position)
        val endDistance = SphericalUtil.computeDistanceBetween(rhs.position, anchorPosition.position)

        // The doubles are compared rather than subtracted, so they never have to be cut down to an
        // Int.
        return when {
            startDistance > endDistance -> 1
            startDistance < endDistance -> -1
            else -> 0
        }
    }

}
