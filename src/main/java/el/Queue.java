package el;

import Yk.Buffer;

/**
 * The buffer TextHelpers.drainQueue polls: poll returns null once nothing is queued.
 */
public interface Queue extends Buffer {
    boolean isEmpty();

    Object poll();
}
