/*
 * Walks the leaves of a trie of 32-slot arrays, keeping in path the array at each level from the
 * root down to the current leaf. fillPath descends from a given level by picking each child with
 * BitUtils.indexAt at a shift shrinking by 5 per level. next and previous move index, then ascend
 * refills only the levels that change. atEnd marks index == size, when the path still points at
 * the last element.
 */
package immutablelist

import listutils.BitUtils

class TrieIterator<out E>(root: Array<Any?>, index: Int, size: Int, var levels: Int) :
    ListIteratorBase<E>(index, size, 0) {
    var path = arrayOfNulls<Any?>(levels)
    var atEnd = index == size

    init {
        path[0] = root
        fillPath(index - if (atEnd) 1 else 0, 1)
    }

    fun fillPath(index: Int, level: Int) {
        var currentLevel = level
        // For example, levels 3 and level 1 start at shift 10, then 5 for the leaf level.
        var shift = 5 * (levels - currentLevel)

        while (currentLevel < levels) {
            path[currentLevel] = (path[currentLevel - 1] as Array<Any?>)[BitUtils.indexAt(index, shift)]
            shift -= 5
            currentLevel++
        }
    }

    /**
     * The leaf slot is the low 5 bits of index; for example, 37 gives slot 5.
     */
    fun currentValue() = (path[levels - 1] as Array<out E>)[index and 0x1f]

    // Climbs up while the index segment equals the target, then refills the path below
    fun ascend(targetIndexm: Int) {
        var shift = 0

        while (BitUtils.indexAt(index, shift) == targetIndexm) {
            shift += 5
        }

        if (shift > 0) {
            // For example, levels 3 and shift 5 give level 1, so only the leaf at level 2 is
            // reloaded; shift 0 keeps the same leaf.
            val level = levels - 1 - shift / 5
            fillPath(index, level + 1)
        }
    }

    override fun next(): E {
        if (!hasNext()) {
            throw NoSuchElementException()
        }

        val value = currentValue()

        // Reaching size sets atEnd and skips ascend, leaving the path on the last element.
        if (++index == size) {
            atEnd = true
            return value
        }
        ascend(0)
        return value
    }

    override fun previous(): E {
        if (!hasPrevious()) {
            throw NoSuchElementException()
        }

        --index
        // Coming back from the end, the path already points at index size - 1, so no ascend is
        // needed.
        if (atEnd) {
            atEnd = false
            return currentValue()
        }
        ascend(31)
        return currentValue()
    }
}
