// Stand-in for the marketing SDK's API facade (no registry serves that SDK): the shared instance and
// its context, config and api key. It records what it is told and sends nothing; push registration
// only counts that it was asked for. Only the members the app's code uses.
package com.iterable.iterableapi;

import android.content.Context;

import org.json.JSONObject;

public class IterableApi {
    public static final IterableApi sharedInstance = new IterableApi();

    public Context _applicationContext;
    public IterableConfig config;
    public String _apiKey;
    /** The embedded-message manager; null until initialization creates it. */
    public IterableEmbeddedManager embeddedManager;

    public int pushRegistrations = 0;

    /** The user id set last (null after a logout). */
    public String userId;
    /** Whether auth retries are paused: the app pauses them on logout, resumes them on sign-in. */
    public boolean authRetriesPaused;
    /** The user fields updated last. */
    public JSONObject userFields;

    public void registerForPush() {
        pushRegistrations++;
    }

    /** Sets the user id. */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void pauseAuthRetries(boolean pauseRetry) {
        this.authRetriesPaused = pauseRetry;
    }

    /** Updates the user's fields. */
    public void updateUser(JSONObject dataFields) {
        this.userFields = dataFields;
    }

    /** Tracks a custom event; the stand-in sends nothing. */
    public void track(String eventName, JSONObject dataFields) {
        IterableLogger.d("IterableApi", "track " + eventName);
    }
}
