/*
 * Iterator for TransformingList. PropertyMapper gets the backing list iterator, and transform maps
 * each element through the owner's mapper, which is read on every call.
 */
package app.collect;

import java.util.ListIterator;

public final class TransformingListIterator extends PropertyMapper {
    public final TransformingList owner;

    public TransformingListIterator(TransformingList owner, ListIterator iterator) {
        super(iterator);
        this.owner = owner;
    }

    @Override
    public final Object transform(Object obj) {
        ElementMapper mapper = this.owner.mapper;
        return mapper.apply(obj);
    }
}
