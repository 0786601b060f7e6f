/*
 * Applies a boolean flag to its target according to kind. Kind 0 activates or deactivates a
 * ControlState, and every other kind sets a TextMapper's enabled flag and opens the mapper if it
 * was waiting to open.
 */
package app.camera;

import androidx.camera.core.CameraControl;

import cameraimpl.TaskRunner;
import cameraimpl.TextMapper;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import futures.FutureChain;
import resolvers.DispatchResolver;

public final class StateRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public StateRunnable(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ControlState controlState = (ControlState) this.target;
                boolean active = this.flag;
                // Does nothing when the state is unchanged, so repeated calls neither restart the
                // update nor cancel the completer.
                if (controlState.active != active) {
                    controlState.active = active;
                    if (active) {
                        // Starts the update that ActionRunnable deferred while the control was
                        // inactive, and clears the flag so that update starts only once.
                        if (controlState.needsRestart) {
                            TaskRunner taskRunner = controlState.camera;
                            FutureChain.from(CallbackToFutureAdapter.create(new DispatchResolver(8, taskRunner))).addListener(new TaskRunnable(0, controlState), controlState.handler);
                            controlState.needsRestart = false;
                        }
                    } else {
                        // Deactivation fails the pending completer with a cancellation and leaves
                        // needsRestart as it was.
                        CameraControl.OperationCanceledException operationCanceledException = new CameraControl.OperationCanceledException("The camera control has became inactive.");
                        CallbackToFutureAdapter.Completer<Void> completer = controlState.completer;
                        if (completer != null) {
                            completer.setException(operationCanceledException);
                            controlState.completer = null;
                        }
                    }
                }
                break;
            default:
                TextMapper textMapper = (TextMapper) this.target;
                // The assignment inside the condition always stores the flag; open(false) runs
                // only when the flag is true and the mapper is in PENDING_OPEN.
                if ((textMapper.enabled = this.flag) && textMapper.state == TextMapper.State.PENDING_OPEN) {
                    textMapper.open(false);
                }
                break;
        }
    }
}
