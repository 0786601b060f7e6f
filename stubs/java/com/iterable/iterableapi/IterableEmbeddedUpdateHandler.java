// Stand-in for the marketing SDK's listener of embedded-message updates (no registry serves that SDK).
// Only the members the app's code uses.
package com.iterable.iterableapi;

public interface IterableEmbeddedUpdateHandler {
    /** The held messages changed; read them again from the manager. */
    void onMessagesUpdated();

    /** Messaging was turned off for this user or app. */
    void onEmbeddedMessagingDisabled();
}
