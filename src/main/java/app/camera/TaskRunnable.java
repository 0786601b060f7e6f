/*
 * Runs a follow-up action chosen by kind. Kind 0 completes a ControlState's pending completer
 * successfully, and every other kind cancels notification id 2 through a NotificationHelper.
 */
package app.camera;

import app.camera3.NotificationHelper;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ControlState controlState = (ControlState) this.target;
                CallbackToFutureAdapter.Completer<Void> completer = controlState.completer;
                // Does nothing if deactivation has already failed and cleared the completer;
                // clearing it afterwards prevents a second completion.
                if (completer != null) {
                    completer.set(null);
                    controlState.completer = null;
                }
                break;
            default:
                ((NotificationHelper) this.target).getNotificationManager().cancel(2);
                break;
        }
    }
}
