/*
 * Declares three operations: a lookup by CacheKey and Long value, a Map view and a Set of keys.
 */
package app.collect;

import java.util.Map;
import java.util.Set;

public interface ResultCache {
    abstract boolean containsKey(CacheKey key, Long value);

    abstract Map asMap();

    abstract Set keySet();
}
