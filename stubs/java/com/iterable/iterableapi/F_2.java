// Stand-in for the marketing SDK's background initialization job (no registry serves that SDK),
// under the short name the app's compiled calls use. On [executor] it sets up the shared instance
// (nothing is sent), marks initialization done, and hands [callback] and every queued callback to
// the main thread.
package com.iterable.iterableapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

public class F_2 implements Runnable {
    private final ExecutorService executor;
    private final Context context;
    private final String apiKey;
    private final IterableConfig config;
    private final IterableInitializationCallback callback;

    public F_2(ExecutorService executor, Context context, String apiKey, IterableConfig config, IterableInitializationCallback callback) {
        this.executor = executor;
        this.context = context;
        this.apiKey = apiKey;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public void run() {
        executor.execute(() -> {
            synchronized (IterableBackgroundInitializer.initLock) {
                IterableApi.sharedInstance._applicationContext = context.getApplicationContext();
                IterableApi.sharedInstance._apiKey = apiKey;
                IterableApi.sharedInstance.config = config;
                IterableBackgroundInitializer.isBackgroundInitialized = true;
                IterableBackgroundInitializer.isInitializing = false;
            }
            Handler main = new Handler(Looper.getMainLooper());
            if (callback != null) {
                main.post(callback::onSDKInitialized);
            }
            IterableInitializationCallback queued;
            while ((queued = IterableBackgroundInitializer.pendingCallbacks.poll()) != null) {
                main.post(queued::onSDKInitialized);
            }
            executor.shutdown();
        });
    }
}
