// Stand-in for the marketing SDK's background initializer (no registry serves that SDK): its state,
// which the app's compiled code reads and sets itself, and the queue-or-run entry of the API calls.
package com.iterable.iterableapi;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class IterableBackgroundInitializer {
    public static final Object initLock = new Object();
    /** Initialization has started and not ended. */
    public static boolean isInitializing;
    /** Initialization has ended. */
    public static boolean isBackgroundInitialized;
    /** The callbacks waiting for the end. */
    public static final Queue<IterableInitializationCallback> pendingCallbacks = new ConcurrentLinkedQueue<>();
    /** The executor that starts it. */
    public static final Executor backgroundExecutor = Executors.newSingleThreadExecutor();

    /** Runs [action] once the shared instance has an api key; otherwise it is dropped, as [description] is logged. */
    public static void queueOrExecute(Runnable action, String description) {
        if (IterableApi.sharedInstance._apiKey == null) {
            IterableLogger.w("IterableApi", description + " skipped: not initialized");
            return;
        }
        action.run();
    }
}
