/*
 * ColumnBox view over a window of a parent ColumnBox that starts offset elements in and spans
 * length elements. Reads and nested views go to the parent with offset added, and backingArray
 * returns the parent's array.
 */
package app.collect;

import app.collect.l9_2;

public final class SubListView extends ColumnBox {
    public final ColumnBox parent;
    public final transient int length;
    public final transient int offset;

    public SubListView(ColumnBox columnBox, int i, int i2) {
        this.parent = columnBox;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final int endIndex() {
        // For a parent starting at 0, an offset of 2 and a length of 3 give startIndex 2 and
        // endIndex 5.
        return this.parent.startIndex() + this.offset + this.length;
    }

    @Override
    public final int startIndex() {
        return this.parent.startIndex() + this.offset;
    }

    @Override
    public final Object get(int i) {
        l9_2.a(i, this.length);
        // Converts a view index to a parent index: with offset 2, get(1) reads parent.get(3).
        return this.parent.get(i + this.offset);
    }

    @Override
    public final Object[] backingArray() {
        return this.parent.backingArray();
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final ColumnBox subList(int i, int i2) {
        l9_2.b(i, i2, this.length);
        ColumnBox columnBox = this.parent;
        int i3 = this.offset;
        // Nested views are cut from the parent, not from this view: with offset 2, subList(1, 3)
        // becomes parent.subList(3, 5).
        return columnBox.subList(i + i3, i2 + i3);
    }
}
