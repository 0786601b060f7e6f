/*
 * An immutable list held in one flat array of all elements in order, so size is the array length
 * and reads index the array directly. Iteration hands the array to ArrayListIterator, and
 * builder() passes this vector and its array to a PersistentVectorBuilder.
 */
package immutablelist

import androidx.compose.runtime.external.kotlinx.collections.immutable.ImmutableList
import listutils.Config

class PersistentVector<out E>(@JvmField val buffer: Array<Any?>) : PersistentList<E>(), ImmutableList<E> {
    override val size: Int
        get() = buffer.size

    fun builder() = PersistentVectorBuilder(this, null, buffer, 0)

    override fun get(index: Int): E {
        val length = buffer.size
        // Fails for any index outside 0 until size.
        Config.checkElementIndex(index, length)
        return buffer[index] as E
    }

    override fun indexOf(element: @UnsafeVariance E) = buffer.indexOf(element)

    override fun lastIndexOf(element: @UnsafeVariance E) = buffer.lastIndexOf(element)

    override fun listIterator(index: Int): ListIterator<E> {
        val length = buffer.size
        // A position check, so index may equal size and the iterator can start at the end.
        Config.checkPositionIndex(index, length)

        @Suppress("UNCHECKED_CAST")
        return ArrayListIterator(index, buffer.size, buffer as Array<E>)
    }

    companion object {
        @JvmField
        val EMPTY = PersistentVector<Any>(emptyArray())
    }
}
