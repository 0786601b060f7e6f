/*
 * Invokes a completed ResultState's callback, if it has one, when the dialog closes.
 */
package app.dialog3;

import android.content.DialogInterface;

import app.viewstate.ResultState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OwnerDismissListener implements DialogInterface.OnDismissListener {

    public final ResultState owner;

    public OwnerDismissListener(ResultState resultState) {
        this.owner = resultState;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The cast throws unless the owner is a CompleteResult; without a callback, dismissal is a
        // no-op.
        Function0<Unit> callback = ((ResultState.CompleteResult) this.owner).getCallback();
        if (callback != null) {
            callback.invoke();
        }
    }
}
