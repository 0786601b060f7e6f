/*
 * Read-only ListIterator over a ColumnBox that reads elements by index through ColumnBox.get. The
 * cursor sits between elements: next returns the element at the cursor and then advances, while
 * previous steps back first and then returns.
 */
package app.collect;

import java.util.Iterator;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import app.collect.l9_2;

public final class IndexedListIterator implements ListIterator, Iterator {
    public int cursor;
    public final ColumnBox list;
    /**
     * Taken once at construction, so hasNext never sees later changes to the ColumnBox size.
     */
    public final int size;

    public IndexedListIterator(ColumnBox columnBox, int i) {
        int iSize = columnBox.size();
        // The start index may equal the size. For example, size 3 with i of 3 gives an iterator
        // whose hasNext is false and whose previous returns element 2.
        if (i < 0 || i > iSize) {
            throw new IndexOutOfBoundsException(l9_2.c(i, "index", iSize));
        }
        this.size = iSize;
        this.cursor = i;
        this.list = columnBox;
    }

    public final Object elementAt(int i) {
        return this.list.get(i);
    }

    @Override
    @Deprecated
    public final void add(Object obj) {
        // Like remove and set, add throws UnsupportedOperationException, so the list is never
        // changed through this iterator.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.cursor;
        this.cursor = i + 1;
        return elementAt(i);
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = this.cursor - 1;
        this.cursor = i;
        return elementAt(i);
    }

    @Override
    public final int previousIndex() {
        // Returns -1 when the cursor is at 0.
        return this.cursor - 1;
    }

    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
