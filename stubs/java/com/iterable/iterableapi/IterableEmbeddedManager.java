// Stand-in for the marketing SDK's embedded-message manager (no registry serves that SDK). It holds
// messages per placement and the update listeners; it talks to no server, so a sync changes nothing.
// Only the members the app's code uses.
package com.iterable.iterableapi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IterableEmbeddedManager {
    /** Messages held per placement id. */
    public Map<Long, List<IterableEmbeddedMessage>> localPlacementMessagesMap = new LinkedHashMap<>();

    /** Listeners told when the held messages change. */
    public List<IterableEmbeddedUpdateHandler> updateHandleListeners = new ArrayList<>();

    /** The messages held for [placementId], or null when none were synced for it. */
    public List<IterableEmbeddedMessage> getMessages(long placementId) {
        return localPlacementMessagesMap.get(placementId);
    }

    /** Syncs the messages with the server; with no server here, nothing changes and no listener is told. */
    public void syncMessages() {
    }
}
