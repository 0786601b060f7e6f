/*
 * Live key view of a PostbackStatus map: size, clear and contains go straight to the map, while
 * iteration and removal use the map's delegate when delegate() returns one and the map's own
 * arrays otherwise.
 */
package app.collect;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class KeySet extends AbstractSet {

    public final PostbackStatus map;

    public KeySet(PostbackStatus map) {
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
            return delegate.keySet().iterator();
        } else {
            return new KeyIterator(map);
        }
    }

    @Override
    public final boolean contains(Object o) {
        return this.map.containsKey(o);
    }

    @Override
    public final boolean remove(Object o) {
        PostbackStatus map = this.map;
        Map delegate = map.delegate();
        if (delegate != null) {
            return delegate.keySet().remove(o);
        } else {
            // removeKey reports an absent key with the NOT_FOUND sentinel, so any other result
            // means a key was removed.
            return map.removeKey(o) != PostbackStatus.NOT_FOUND;
        }
    }
}
