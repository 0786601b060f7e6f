/*
 * Gives Set implementations equals and hashCode that follow the java.util.Set contract, built only
 * from size, containsAll and iteration.
 */
package app.collect;

import java.util.Iterator;
import java.util.Set;

public abstract class AbstractImmutableSet extends ActionSlot implements Set {
    public transient ColumnBox viewCache;

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Set) {
            Set set = (Set) object;
            // Same size plus containsAll means equal; a NullPointerException or ClassCastException
            // during the comparison counts as unequal.
            try {
                if (size() == set.size()) {
                    return containsAll(set);
                }
                return false;
            } catch (NullPointerException unused) {
                return false;
            } catch (ClassCastException unused2) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Iterator it = iterator();
        // Sums element hashes with null as 0, so iteration order cannot change the result.
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            i += next != null ? next.hashCode() : 0;
        }
        return i;
    }
}
