/*
 * A Collection that can also expose its contents as a Set through asSet.
 */
package app.collect;

import java.util.Collection;
import java.util.Set;

public interface ResultCollection extends Collection {
    Set asSet();
}
