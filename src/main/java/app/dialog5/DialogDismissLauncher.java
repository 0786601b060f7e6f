/*
 * Dismiss listener that, when the dialog closes, launches a coroutine in the owning activity's
 * lifecycle scope. The coroutine runs an OnButtonClickContinuation built from the handler dialog
 * and the dismissed interface. Because the scope is tied to the activity lifecycle, the work is
 * cancelled if the activity is destroyed.
 */
package app.dialog5;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.activity.ComponentActivity;

public final class DialogDismissLauncher implements DialogInterface.OnDismissListener {
    public final ComponentActivity owner;
    public final AlertDialogV2 handler;

    public DialogDismissLauncher(ComponentActivity owner, AlertDialogV2 handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // EmptyCoroutineContext adds nothing to the scope's own context, and DEFAULT schedules the
        // block right away instead of waiting for a start call.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new OnButtonClickContinuation(handler, dialogInterface).invoke(continuation));
    }
}
