// Stand-in for the marketing SDK's API facade (no registry serves that SDK), under the short names
// the app's compiled calls use: r the shared instance, a/b/c its context, config and api key.
// It records what it is told and sends nothing. Only the members the app's code uses.
package com.iterable.iterableapi;

import android.content.Context;

import org.json.JSONObject;

public class v_2 {
    public static final v_2 r = new v_2();

    public Context a;
    public J_2 b;
    public String c;
    /** The embedded-message manager; null until initialization creates it. */
    public P_2 m;

    /** The user id set last (null after a logout). */
    public String userId;
    /** The flag the app passes with each user change: true on logout, false on sign-in. */
    public boolean userCleared;
    /** The user fields updated last. */
    public JSONObject userFields;

    /** Runs [action] once the shared instance has an api key; otherwise it is dropped, as [description] is logged. */
    public static void m(Runnable action, String description) {
        if (r.c == null) {
            IterableLogger.w("IterableApi", description + " skipped: not initialized");
            return;
        }
        action.run();
    }

    /** Sets the user id. */
    public void q(String userId) {
        this.userId = userId;
    }

    public void s(boolean cleared) {
        this.userCleared = cleared;
    }

    /** Updates the user's fields. */
    public void x(JSONObject dataFields) {
        this.userFields = dataFields;
    }

    /** Tracks a custom event; the stand-in sends nothing. */
    public void track(String eventName, JSONObject dataFields) {
        IterableLogger.d("IterableApi", "track " + eventName);
    }
}
