/*
 * Base map whose entrySet and values views are each built on the first call and then returned from
 * a field on every later call. The entry view is built from this map cast to BookingFlowFragment,
 * so entrySet throws ClassCastException on any subclass that is not one.
 */
package app.collect;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Set;

public abstract class AbstractEntryMap extends AbstractMap {
    /**
     * Both caches are transient, so they are not serialized; after deserialization they start null
     * and are rebuilt on the next call.
     */
    public transient ExtendCheckoutViewModelBase entrySetCache;
    public transient ValuesView valuesCache;

    // Both views are created on first use and cached.
    @Override
    public final Set entrySet() {
        ExtendCheckoutViewModelBase entrySet = this.entrySetCache;
        if (entrySet == null) {
            entrySet = new ExtendCheckoutViewModelBase((BookingFlowFragment) this);
            this.entrySetCache = entrySet;
        }
        return entrySet;
    }

    @Override
    public final Collection values() {
        ValuesView values = this.valuesCache;
        if (values == null) {
            values = new ValuesView(this);
            this.valuesCache = values;
        }
        return values;
    }
}
