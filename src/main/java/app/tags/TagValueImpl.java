/*
 * Holds a tag value string; equals and hashCode use that string alone, so it equals any TagValue
 * with the same getAsString.
 */
package app.tags;

public final class TagValueImpl extends TagValue {

    public final String asString;

    public TagValueImpl(String str) {
        // Refusing null here lets equals, hashCode and toString use asString without checks.
        if (str == null) {
            throw new NullPointerException("Null asString");
        }
        this.asString = str;
    }

    @Override
    public final String getAsString() {
        return this.asString;
    }

    @Override
    public final String toString() {
        return "TagValue{asString=" + this.asString + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TagValue) {
            return this.asString.equals(((TagValue) obj).getAsString());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.asString.hashCode() ^ 1000003;
    }
}
