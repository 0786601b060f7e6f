// Stand-in for the marketing SDK's background-init thread factory (no registry serves that SDK),
// under the short name the app's compiled calls use.
package com.iterable.iterableapi;

import java.util.concurrent.ThreadFactory;

public class E_2 implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "IterableBackgroundInit");
        thread.setDaemon(true);
        return thread;
    }
}
