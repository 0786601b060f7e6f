/*
 * Queue of task callbacks, drained one call at a time against a finished Task. Enqueue creates the
 * deque lazily. Drain marks itself active, then polls and runs callbacks until the deque is empty,
 * so callbacks added during a drain run in the same pass.
 */
package app.wallet;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;

public final class TaskQueue {
    public final Object lock = new Object();
    public ArrayDeque<TaskCallback> queue;
    public boolean draining;

    public final void enqueue(@NonNull TaskCallback queuedTask) {
        synchronized (this.lock) {
            if (this.queue == null) {
                this.queue = new ArrayDeque();
            }
            this.queue.add(queuedTask);
        }
    }

    public final void drain(@NonNull Task<?> drainingTask) {
        synchronized (this.lock) {
            // With no deque nothing was ever queued. If a drain is already running, it will reach
            // the new callbacks, so this call returns at once.
            if (this.queue == null || this.draining) {
                return;
            }
            this.draining = true;
        }
        // Callbacks run outside the lock; only polling is guarded.
        while (true) {
            TaskCallback taskCallback;
            synchronized (this.lock) {
                taskCallback = (TaskCallback) this.queue.poll();
                if (taskCallback == null) {
                    this.draining = false;
                    return;
                }
            }
            taskCallback.onComplete(drainingTask);
        }
    }
}
