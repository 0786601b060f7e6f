/*
 * Compares items by Model.order when kind is 0, otherwise by EntryOrdering on SortableEntry,
 * treating a null result as equal.
 */
package app.style.convert

import app.gallery.model.Model
import comparison.CompareUtil
import sorting.EntryOrdering
import sorting.SortableEntry

class SortingComparator(@JvmField val kind: Int) : Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int =
        when (kind) {
            0 -> CompareUtil.compare((o1 as Model).order, (o2 as Model).order)
            else -> EntryOrdering.compare(o1 as SortableEntry<*>, o2 as SortableEntry<*>) ?: 0
        }
}
