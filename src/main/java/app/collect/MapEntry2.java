/*
 * Map entry bound to one key of a PostbackStatus map; it reads and writes the value through the
 * map's delegate when one is present, or else through a cached slot index that seekIndex checks
 * before each use.
 */
package app.collect;

import java.util.Map;
import util.Equality;

public final class MapEntry2 extends AbstractEntry {

    public final PostbackStatus map;
    public final Object key;
    public int index;

    public MapEntry2(PostbackStatus map, int index) {
        super(0);
        this.map = map;
        this.key = map.keyArray()[index];
        this.index = index;
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        PostbackStatus map = this.map;
        Map delegate = map.delegate();
        if (delegate != null) {
            return delegate.get(this.key);
        } else {
            this.seekIndex();
            return this.index == -1 ? null : map.valueArray()[this.index];
        }
    }

    @Override
    public Object setValue(Object value) {
        PostbackStatus map = this.map;
        Map delegate = map.delegate();
        if (delegate != null) {
            return delegate.put(this.key, value);
        } else {
            this.seekIndex();
            // The key is gone from the map, so the write puts it back and reports no previous
            // value.
            if (this.index == -1) {
                map.put(this.key, value);
                return null;
            } else {
                Object previous = map.valueArray()[this.index];
                map.valueArray()[this.index] = value;
                return previous;
            }
        }
    }

    public final void seekIndex() {
        int index = this.index;
        Object key = this.key;
        PostbackStatus map = this.map;
        // Example: for an entry made at index 3, if keyArray()[3] now holds another key, indexOf
        // finds the key's current slot; testing -1 and size first keeps the array read in range.
        if (index == -1 || index >= map.size() || !Equality.areEqual(key, map.keyArray()[this.index])) {
            this.index = map.indexOf(key);
        }

    }
}
