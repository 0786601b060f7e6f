/*
 * Live value view of a PostbackStatus map: size and clear go to the map, and iteration uses the
 * delegate's values when delegate() returns a map, else a ValueIterator over the map's own
 * storage.
 */
package app.collect;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

public final class ValueCollection extends AbstractCollection {

    public final PostbackStatus map;

    public ValueCollection(PostbackStatus map) {
        this.map = map;
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final Iterator iterator() {
        PostbackStatus map = this.map;
        Map delegate = map.delegate();
        if (delegate != null) {
            return delegate.values().iterator();
        } else {
            return new ValueIterator(map);
        }
    }
}
