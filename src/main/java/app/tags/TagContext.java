/*
 * Holds the no-propagation metadata, built once at class load, which put checks alongside the key.
 */
package app.tags;

import app.checks.ArgumentChecks;

public abstract class TagContext {
    public static final TagMetadataImpl NO_PROPAGATION_METADATA;

    static {
        NO_PROPAGATION_METADATA = new TagMetadataImpl(TagMetadata.TagPropagation.NO_PROPAGATION);
        new TagMetadataImpl(TagMetadata.TagPropagation.UNLIMITED_PROPAGATION);
    }

    // Only checks the arguments; the context is returned unchanged.
    public final EmptyTagContext put(TagKey tagKey, TagValueImpl tagValue) {
        // Calling put on any TagContext that is not an EmptyTagContext throws ClassCastException.
        EmptyTagContext emptyTagContext = (EmptyTagContext) this;
        ArgumentChecks.checkNotNull(tagKey, "key");
        ArgumentChecks.checkNotNull(NO_PROPAGATION_METADATA, "tagMetadata");
        return emptyTagContext;
    }
}
