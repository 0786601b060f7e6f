/*
 * Metadata exposing a propagation mode; NO_PROPAGATION holds 0 hops and UNLIMITED_PROPAGATION
 * holds -1.
 */
package app.tags;

public abstract class TagMetadata {

    public enum TagPropagation {
        NO_PROPAGATION(0),
        UNLIMITED_PROPAGATION(-1);

        private final int hops;

        TagPropagation(int hops) {
            this.hops = hops;
        }
    }

    public abstract TagPropagation getPropagation();
}
