/*
 * Immutable-reference wrapper around a string-to-string map whose equality, hash code and text all
 * come from that map.
 */
package app.tags2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Tags {

    public static final Tags EMPTY;

    static {
        // One shared instance over an unmodifiable empty map.
        EMPTY = new Tags(Collections.unmodifiableMap(new HashMap<String, String>()));
    }

    public final Map<String, String> map;

    /**
     * Stores the given map as is, so later changes to it show through.
     */
    public Tags(Map map) {
        this.map = map;
    }

    public boolean equals(Object obj) {
        // Null or any non-Tags object is unequal.
        if (!((obj instanceof Tags))) {
            return false;
        } else {
            Tags other = (Tags) obj;
            return map.equals(other.map);
        }
    }

    public int hashCode() {
        return map.hashCode();
    }

    public String toString() {
        return map.toString();
    }

    public Tags() {
        // throw null raises NullPointerException, so no instance comes from here.
        throw null;
    }
}
