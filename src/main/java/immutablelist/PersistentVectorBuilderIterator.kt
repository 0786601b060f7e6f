/*
 * A mutable list iterator over a PersistentVectorBuilder whose elements sit in a trie under
 * builder.root followed by builder.tail. Positions inside the trie are served by a TrieIterator,
 * later ones by indexing the tail with index minus the trie's size. Each call compares the
 * builder's modCount with the captured one and throws on a mismatch; after its own edits the
 * iterator re-reads size, modCount and the trie iterator, so only outside edits trip the check.
 */
package immutablelist

import java.util.ConcurrentModificationException

class PersistentVectorBuilderIterator<out T>(val builder: PersistentVectorBuilder<T>, index: Int) : ListIteratorBase<T>(index, builder.size, 0) {
    var modCount = builder.modCount
    var trieIterator: TrieIterator<T>? = null
    var lastReturned = -1

    init {
        rebuildTrieIterator()
    }

    fun checkForComodification() {
        if (modCount != builder.modCount) {
            throw ConcurrentModificationException()
        }
    }

    override fun add(element: @UnsafeVariance T) {
        checkForComodification()
        builder.add(index, element)
        ++index
        resetFromBuilder()
    }

    fun resetFromBuilder() {
        size = builder.size
        modCount = builder.modCount
        lastReturned = -1

        rebuildTrieIterator()
    }

    fun rebuildTrieIterator() {
        val root = builder.root

        if (root == null) {
            trieIterator = null
        } else {
            // Number of elements held in the trie; the remaining ones sit in the tail
            val tailSize = (builder.size - 1) and 0x1f.inv()
            // For example, builder.size 70 gives 69 and not 31 = 64 trie elements and 6 in the
            // tail; a start index of 66 clamps the trie iterator to 64, its end.
            val rootSize = if (index > tailSize) tailSize else index

            // Path depth is builder.rootSize / 5 + 1; for example, 5 gives 2 levels.
            val nextLevel = (builder.rootSize / 5) + 1
            val iterator = trieIterator

            if (iterator == null) {
                trieIterator = TrieIterator(root, rootSize, tailSize, nextLevel)
            } else {
                // Reuses the existing TrieIterator, allocating a new path only when the trie got
                // deeper.
                iterator.index = rootSize
                iterator.size = tailSize
                iterator.levels = nextLevel

                if (iterator.path.size < nextLevel) {
                    iterator.path = arrayOfNulls(nextLevel)
                }

                iterator.path[0] = root
                val atEnd = rootSize == tailSize
                iterator.atEnd = atEnd
                // At the end, the path is built for the last trie element, matching TrieIterator's
                // own init.
                iterator.fillPath(rootSize - if (atEnd) 1 else 0, 1)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        checkForComodification()

        if (!hasNext()) {
            throw NoSuchElementException()
        }
        lastReturned = index
        val iterator = trieIterator

        // With no root every element is in the tail, so index addresses it directly.
        if (iterator == null) {
            val array = builder.tail
            val result = array[index] as T
            ++index
            return result
        }
        else if (iterator.hasNext()) {
            ++index
            return iterator.next()
        }
        else {
            val array = builder.tail
            // Past the trie, the tail offset is index minus the trie size; with 64 in the trie,
            // index 66 reads tail[2].
            return array[index++ - iterator.size] as T
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun previous(): T {
        checkForComodification()

        if (!hasPrevious()) {
            throw NoSuchElementException()
        }
        lastReturned = index - 1
        val iterator = trieIterator

        if (iterator == null) {
            val array = builder.tail
            return array[--index] as T
        }
        else {
            val iteratorSize = iterator.size
            // An index above the trie size means the previous element is in the tail.
            if (index > iteratorSize) {
                val array = builder.tail
                return array[--index - iteratorSize] as T
            }
        }

        --index
        return iterator.previous()
    }

    override fun remove() {
        checkForComodification()

        // lastReturned is -1 after construction, add or remove, so remove and set need a preceding
        // next or previous.
        if (lastReturned == -1) {
            throw IllegalStateException()
        }
        builder.removeAt(lastReturned)
        // After next, lastReturned is index - 1, and removing it shifts later elements left, so
        // index steps back; after previous, index already equals lastReturned.
        if (lastReturned < index) {
            index = lastReturned
        }
        resetFromBuilder()

    }

    override fun set(element: @UnsafeVariance T) {
        checkForComodification()

        if (lastReturned == -1) {
            throw IllegalStateException()
        }
        builder[lastReturned] = element
        // Re-reads modCount so this iterator's own write cannot fail its next comodification
        // check.
        modCount = builder.modCount
        rebuildTrieIterator()
    }
}
