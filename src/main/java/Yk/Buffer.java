package Yk;

/**
 * Holds items pending delivery; clear drops them all (TextHelpers.finishIfDone on cancellation).
 */
public interface Buffer {
    void clear();
}
