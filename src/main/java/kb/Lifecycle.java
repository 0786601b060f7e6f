package kb;

/**
 * Implemented by TextHelpers: releases what it holds.
 */
public interface Lifecycle {
    void shutdown();
}
