/*
 * A read-only list iterator over a persistent vector's trie root and tail array. The first (size -
 * 1) rounded down to a multiple of 32 elements come from a TrieIterator over root, the rest from
 * tail, and index tracks the overall position across both.
 */
package immutablelist

class PersistentVectorIterator<out T>(index: Int, size: Int, levels: Int, root: Array<Any?>, val tail: Array<T>) : ListIteratorBase<T>(index, size, 0) {
    val trieIterator: TrieIterator<T>

    init {
        // Number of elements held in the trie; the remaining ones sit in the tail
        val tailSize = (size - 1) and 0x1f.inv()
        val rootSize = if (index > tailSize) tailSize else index

        trieIterator = TrieIterator(root, rootSize, tailSize, levels)
    }

    override fun next(): T {
        if (!hasNext()) {
            throw NoSuchElementException()
        }

        return if (trieIterator.hasNext()) {
            trieIterator.next().also {
                ++index
            }
        } else {
            // The tail offset is index minus the trie size; with size 40 the trie holds 32, so
            // index 35 reads tail[3].
            tail[index++ - trieIterator.size]
        }
    }

    override fun previous(): T {
        if (!hasPrevious()) {
            throw NoSuchElementException()
        }

        // Positions above the trie size are read from the tail without moving the trie iterator.
        if (index > trieIterator.size) {
            return tail[--index - trieIterator.size]
        }

        --index
        return trieIterator.previous()
    }
}
