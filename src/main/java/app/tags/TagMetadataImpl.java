/*
 * Immutable metadata wrapping one propagation mode, compared and hashed by that mode alone, so it
 * equals any TagMetadata reporting the same propagation.
 */
package app.tags;

public final class TagMetadataImpl extends TagMetadata {

    public final TagPropagation propagation;

    public TagMetadataImpl(TagPropagation tagPropagation) {
        // Rejecting null here lets equals and hashCode dereference propagation unchecked; the
        // message calls the field tagTtl.
        if (tagPropagation == null) {
            throw new NullPointerException("Null tagTtl");
        }
        this.propagation = tagPropagation;
    }

    @Override
    public final TagPropagation getPropagation() {
        return this.propagation;
    }

    @Override
    public final String toString() {
        return "TagMetadata{tagTtl=" + this.propagation + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TagMetadata) {
            return this.propagation.equals(((TagMetadata) obj).getPropagation());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.propagation.hashCode() ^ 1000003;
    }
}
