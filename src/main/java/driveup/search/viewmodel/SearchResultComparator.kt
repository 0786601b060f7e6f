/*
 * Orders nearby listings by ascending distance; compareValues puts a null distance before any
 * value.
 */
package driveup.search.viewmodel

import app.listings.NearbyListing
import kotlin.comparisons.compareValues

class SearchResultComparator : Comparator<NearbyListing> {
  override fun compare(o1: NearbyListing, o2: NearbyListing): Int {
    return compareValues(o1.distance, o2.distance)
  }
}
