/*
 * Read-and-remove view that maps each backing-list element through an ElementMapper on every read,
 * storing no mapped values. Size and removals act directly on the backing list. Iteration goes
 * through TransformingListIterator with the same mapper.
 */
package app.collect;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class TransformingList extends AbstractList implements RandomAccess, Serializable {
    public final List list;
    public final ElementMapper mapper;

    public TransformingList(List list, ElementMapper mapper) {
        // A null list throws NullPointerException here.
        list.getClass();
        this.list = (List) list;
        this.mapper = mapper;
    }

    @Override
    public final Object get(int i) {
        Object inputElement = this.list.get(i);

        // Nothing is cached, so the mapper runs on every get.
        return this.mapper.apply(inputElement);
    }

    @Override
    public final boolean isEmpty() {
        return this.list.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return listIterator();
    }

    @Override
    public final ListIterator listIterator(int i) {
        List list = this.list;
        ListIterator iterator = list.listIterator(i);
        return new TransformingListIterator(this, iterator);
    }

    @Override
    public final Object remove(int i) {
        List list = this.list;
        Object output = list.remove(i);

        // The backing element is gone, and the caller receives its mapped form.
        return this.mapper.apply(output);
    }

    @Override
    public final void removeRange(int i, int i2) {
        List list = this.list;
        List sublist = list.subList(i, i2);
        // Clearing the sub-list removes indices i up to i2 − 1 from the backing list without
        // mapping them.
        sublist.clear();
    }

    @Override
    public final int size() {
        return this.list.size();
    }
}
