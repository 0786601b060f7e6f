/*
 * Derives equality and hashing for tag contexts purely from the tags their iterators yield,
 * treated as an unordered multiset; subclasses supply only getTags.
 */
package app.tags;

import java.util.HashMap;
import java.util.Iterator;

public abstract class TagContextBase {

    public abstract Iterator<TagDefaults> getTags();

    // Equal when both contexts hold the same tags with the same counts, in any order.
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TagContextBase)) {
            return false;
        }
        TagContextBase tagContextBase = (TagContextBase) obj;
        Iterator<TagDefaults> tags = getTags();
        Iterator<TagDefaults> tags2 = tagContextBase.getTags();
        // Counts this context's tags; the second loop then uncounts the other's. Example: this
        // yields A, A, B, giving {A=2, B=1}. Other A, B, A empties the map (equal), while other A,
        // B leaves {A=1} (not equal).
        HashMap hashMap = new HashMap();
        // A null iterator counts as no tags on either side.
        while (tags != null && tags.hasNext()) {
            TagDefaults next = tags.next();
            hashMap.put(next, hashMap.containsKey(next) ? Integer.valueOf(((Integer) hashMap.get(next)).intValue() + 1) : 1);
        }
        while (tags2 != null && tags2.hasNext()) {
            TagDefaults next2 = tags2.next();
            if (!hashMap.containsKey(next2)) {
                return false;
            }
            int intValue2 = ((Integer) hashMap.get(next2)).intValue();
            if (intValue2 > 1) {
                hashMap.put(next2, intValue2 - 1);
            } else {
                hashMap.remove(next2);
            }
        }
        return hashMap.isEmpty();
    }

    @Override
    public final int hashCode() {
        Iterator<TagDefaults> tags = getTags();
        if (tags == null) {
            return 0;
        }
        int sum = 0;
        while (tags.hasNext()) {
            TagDefaults next = tags.next();
            // Addition ignores order, so equal multisets hash alike; null tags are skipped and
            // overflow wraps.
            if (next != null) {
                sum += next.hashCode();
            }
        }
        return sum;
    }

    @Override
    public final String toString() {
        return "TagContext";
    }
}
