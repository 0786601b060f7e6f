/*
 * Picks the sort key by mode: 0 sorts Model by order, 1 sorts Message2 by order, 2 sorts
 * ConversationEntry by timestamp with the arguments swapped to reverse it, and any other value
 * sorts NearbyListing by distance.
 */
package app.style.convert

import app.gallery.model.Model
import listing.NearbyListing
import analytics.model.ConversationEntry
import messaging.Message2
import util.CompareUtil

class TypedSortKeyComparator(
    val mode: Int
) : Comparator<Any> {

    override fun compare(left: Any, right: Any): Int {
        return when (mode) {
            0 -> CompareUtil.compareValues((left as Model).order, (right as Model).order)

            1 -> CompareUtil.compareValues((left as Message2).order, (right as Message2).order)

            2 -> CompareUtil.compareValues((right as ConversationEntry).timestamp, (left as ConversationEntry).timestamp)

            else -> CompareUtil.compareValues((left as NearbyListing).distance, (right as NearbyListing).distance)
        }
    }
}
