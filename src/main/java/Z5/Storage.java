package Z5;

import V5.Key;
import V7.Payload;

import java.io.File;

/**
 * Implemented by TextHelpers: the file kept for a key, and storing a payload under a key.
 */
public interface Storage {
    File fileFor(Key key);

    void store(Key key, Payload payload);
}
