/*
 * Routes a dialog's dismiss event to one of two actions picked by kind, with target holding the
 * object that action needs. Kind 0 runs the completion callback of a ResultState.CompleteResult if
 * it has one, and any other kind cancels an AutoDismissImageDialog's scheduled dismiss runnable on
 * the shared handler.
 */
package app.dialog2;

import app.viewstate.ResultState;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.dialog5.AutoDismissImageDialog;

public final class DismissAdapter implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                int i = BaseActivity.NO_FLAGS;
                Function0<Unit> function0 = ((ResultState.CompleteResult) obj).callback;
                // The callback may be null, in which case dismissing does nothing else.
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            default:
                AutoDismissImageDialog.handler.removeCallbacks(((AutoDismissImageDialog) obj).dismissRunnable);
                return;
        }
    }
}
