/*
 * Context with no tags; its empty iterator makes it equal to every tagless TagContextBase, with
 * hash 0.
 */
package app.tags;

import java.util.Collections;
import java.util.Iterator;

public final class NoTagsTagContext extends TagContextBase {
    public static final NoTagsTagContext EMPTY = new NoTagsTagContext();

    @Override
    public final Iterator<TagDefaults> getTags() {
        return Collections.EMPTY_SET.iterator();
    }
}
