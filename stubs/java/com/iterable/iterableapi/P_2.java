// Stand-in for the marketing SDK's embedded-message manager (no registry serves that SDK), under the
// short name the app's compiled calls use. It holds messages per placement and the update listeners;
// it talks to no server, so a sync changes nothing. Only the members the app's code uses.
package com.iterable.iterableapi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class P_2 {
    /** Messages held per placement id. */
    public Map<Long, List<Q_2>> a = new LinkedHashMap<>();

    /** Listeners told when the held messages change. */
    public List<U_2> c = new ArrayList<>();

    /** The messages held for [placementId], or null when none were synced for it. */
    public List<Q_2> b(long placementId) {
        return a.get(placementId);
    }

    /** Syncs the messages with the server; with no server here, nothing changes and no listener is told. */
    public void d() {
    }
}
