/*
 * Abstract tag base; class loading builds an unlimited-propagation TagMetadataImpl.
 */
package app.tags;

public abstract class TagDefaults {

    static {
        TagMetadata.TagPropagation propagation = TagMetadata.TagPropagation.UNLIMITED_PROPAGATION;
        new TagMetadataImpl(propagation);
    }
}
