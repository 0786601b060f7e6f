/*
 * A list iterator over a one-element list: index is only ever 0 or 1, next returns the element
 * moving to 1, and previous returns it moving back to 0.
 */
package immutablelist

class SingleElementIterator<out E>(index: Int, val element: E) : ListIteratorBase<E>(index, 1, 0) {
    override fun next(): E {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        ++index
        return element
    }

    override fun previous(): E {
        if (!hasPrevious()) {
            throw NoSuchElementException()
        }
        --index
        return element
    }
}
