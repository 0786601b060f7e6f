/*
 * Walks the destinations in the owner's sparse node collection in slot order. Removal detaches the
 * destination from its parent and marks its slot deleted, so the collection can compact itself
 * later.
 */
package app.ui3

import navgraph.Destination
import sparse.SparseMarkers

class DestinationIterator(
    @JvmField val owner: Breakpoint2
) : MutableIterator<Destination> {
    /**
     * Set by next() and cleared by remove(), so two removals without a next() in between fail the
     * check.
     */
    @JvmField
    var wentToNext: Boolean = false

    /**
     * Starts at -1 so the first next() reads slot 0.
     */
    @JvmField
    var index: Int = -1

    override fun hasNext(): Boolean {
        return index + 1 < owner
            .nodes.size()
    }

    override fun next(): Destination {
        if (!hasNext()) {
            throw NoSuchElementException()
        }

        wentToNext = true

        return owner.nodes.valueAt(++index) as Destination
    }

    override fun remove() {
        check(wentToNext) {
            "You must call next() before you can remove an element"
        }

        val nodes = owner.nodes

        (nodes.valueAt(index) as
                Destination)
            .parent = null

        val position = index

        val values = nodes.values

        // Mark the slot as deleted; the nodes are compacted later.
        if (values[position] !== SparseMarkers.DELETED) {
            values[position] = SparseMarkers.DELETED

            nodes.garbage = true
        }

        // Stepping back makes the following next() read this position again, which holds the next
        // element once the nodes are compacted.
        index = position - 1

        wentToNext = false
    }
}
