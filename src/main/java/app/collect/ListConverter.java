/*
 * Interface that adds to ResultCache one method converting an object into a List.
 */
package app.collect;

import java.util.List;

public interface ListConverter extends ResultCache {
    List convert(Object obj);
}
