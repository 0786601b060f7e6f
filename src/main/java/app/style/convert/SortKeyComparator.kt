/*
 * Sorts Model items by ascending order when mode is 0, and otherwise sorts ConversationEntry items
 * newest timestamp first; elements of the wrong type make the cast throw.
 */
package app.style.convert

import app.gallery.model.Model
import analytics.model.ConversationEntry
import kotlin.comparisons.compareValues

class SortKeyComparator(
    val mode: Int
) : Comparator<Any> {

    override fun compare(left: Any, right: Any): Int {
        return when (mode) {
            0 -> compareValues((left as Model).order, (right as Model).order)
            else -> compareValues((right as ConversationEntry).timestamp, (left as ConversationEntry).timestamp)
        }
    }
}
