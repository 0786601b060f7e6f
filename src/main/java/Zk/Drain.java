package Zk;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * State of a queue drain (TextHelpers.drainQueue): cancelled and done are set by other threads,
 * wip counts the drain requests not yet handled, and emit delivers one polled item.
 */
public abstract class Drain {
    public volatile boolean cancelled;
    public volatile boolean done;
    public final AtomicInteger wip = new AtomicInteger();

    public abstract void emit(Object item);
}
