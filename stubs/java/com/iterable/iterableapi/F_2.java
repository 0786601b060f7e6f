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
    private final J_2 config;
    private final IterableInitializationCallback callback;

    public F_2(ExecutorService executor, Context context, String apiKey, J_2 config, IterableInitializationCallback callback) {
        this.executor = executor;
        this.context = context;
        this.apiKey = apiKey;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public void run() {
        executor.execute(() -> {
            synchronized (I_2.c) {
                v_2.r.a = context.getApplicationContext();
                v_2.r.c = apiKey;
                v_2.r.b = config;
                I_2.f = true;
                I_2.e = false;
            }
            Handler main = new Handler(Looper.getMainLooper());
            if (callback != null) {
                main.post(callback::onSDKInitialized);
            }
            IterableInitializationCallback queued;
            while ((queued = I_2.g.poll()) != null) {
                main.post(queued::onSDKInitialized);
            }
            executor.shutdown();
        });
    }
}
