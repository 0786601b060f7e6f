/*
 * Base iterator over a PostbackStatus map's slots: it walks indexes from 0 up to entryCount - 1, a
 * subclass turns each index into the element returned, and modCount is compared on every next and
 * remove.
 */
package app.collect;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class HashIterator implements Iterator {

    public final PostbackStatus map;
    /**
     * Snapshot of map.modCount; next and remove throw ConcurrentModificationException whenever the
     * two differ.
     */
    public int expectedModCount;
    public int nextIndex;
    public int lastIndex;

    public HashIterator(PostbackStatus map) {
        this.map = map;
        this.expectedModCount = this.map.modCount;
        // -1 marks exhaustion, so an empty map yields no elements.
        this.nextIndex = this.map.isEmpty() ? -1 : 0;
        this.lastIndex = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.nextIndex >= 0;
    }

    public abstract Object elementAt(int index);

    @Override
    public final Object next() {
        PostbackStatus map = this.map;
        if (map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        } else if (!this.hasNext()) {
            throw new NoSuchElementException();
        } else {
            Object element = this.elementAt(this.lastIndex = this.nextIndex);
            int following = this.nextIndex + 1;
            // Example: with entryCount 3, returning slot 2 sets nextIndex to -1, ending the walk.
            this.nextIndex = following >= map.entryCount ? -1 : following;
            return element;
        }
    }

    @Override
    public final void remove() {
        PostbackStatus map = this.map;
        int modCount = map.modCount;
        int expected = this.expectedModCount;
        if (modCount != expected) {
            throw new ConcurrentModificationException();
        }
        int lastIndex = this.lastIndex;
        if (lastIndex < 0) {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        // stay in step with the map's counter after the removal below
        expected += 32;
        // The next check passes only if map.remove raises modCount by the same 32.
        this.expectedModCount = expected;
        map.remove(map.keyArray()[lastIndex]);
        // After removing slot i, nextIndex drops from i + 1 to i, so the next call reads slot i
        // again; a -1 becomes -2, which hasNext still treats as done.
        this.nextIndex--;
        this.lastIndex = -1;
    }
}
