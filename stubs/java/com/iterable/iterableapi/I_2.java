// Stand-in for the marketing SDK's background initializer state (no registry serves that SDK),
// under the short names the app's compiled calls use: c the lock, e "starting", f "done", g the
// callbacks waiting for the end, b the executor that starts it.
package com.iterable.iterableapi;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class I_2 {
    public static final Object c = new Object();
    public static boolean e;
    public static boolean f;
    public static final Queue<IterableInitializationCallback> g = new ConcurrentLinkedQueue<>();
    public static final Executor b = Executors.newSingleThreadExecutor();
}
