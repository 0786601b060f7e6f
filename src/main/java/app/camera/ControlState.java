/*
 * Holds the shared state of a camera control that the action, state and task runnables read and
 * update: whether the control is active, the completer waiting for the current update, and whether
 * an update is waiting for activation.
 */
package app.camera;

import androidx.annotation.NonNull;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.concurrent.Executor;

public final class ControlState {
    /**
     * Starts inactive, so an update requested before activation is deferred through needsRestart.
     */
    public boolean active = false;

    public final Camera2CameraControlImpl camera;
    public CallbackToFutureAdapter.Completer<Void> completer;
    public final Executor handler;
    public final Object lock = new Object();
    public Camera2ImplConfig.Builder callbacks = new Camera2ImplConfig.Builder();
    public boolean needsRestart = false;

    public ControlState(@NonNull Camera2CameraControlImpl taskRunner, @NonNull Executor handlerExecutor) {
        this.camera = taskRunner;
        this.handler = handlerExecutor;
    }
}
