package app.camera;

import androidx.annotation.NonNull;

import cameraimpl.TaskRunner;
import cameraoptions.Options;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import executors.HandlerExecutor;

/**
 * Shared state for the camera-control runnables. At most one completer is pending, and it is null
 * when none is.
 */
public final class ControlState {
    public boolean active = false;

    public final TaskRunner camera;
    public CallbackToFutureAdapter.Completer<Void> completer;
    public final HandlerExecutor handler;
    public final Object lock = new Object();
    public Options.CallbackList callbacks = new Options.CallbackList();
    /**
     * Set when new options arrive; cleared once a restart has been started.
     */
    public boolean needsRestart = false;

    public ControlState(@NonNull TaskRunner taskRunner, @NonNull HandlerExecutor handlerExecutor) {
        this.camera = taskRunner;
        this.handler = handlerExecutor;
    }
}
