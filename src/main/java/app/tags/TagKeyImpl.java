/*
 * Stores a tag key name; equality and hash depend on the name only, so it equals any TagKey with
 * the same getName.
 */
package app.tags;

public final class TagKeyImpl extends TagKey {

    public final String name;

    public TagKeyImpl(String str) {
        this.name = str;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final String toString() {
        return "TagKey{name=" + this.name + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TagKey) {
            return this.name.equals(((TagKey) obj).getName());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the name alone, matching equals.
        return this.name.hashCode() ^ 1000003;
    }
}
