package app.dialog5;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.activity.ComponentActivity;

public final class DialogDismissLauncher implements DialogInterface.OnDismissListener {
    public final ComponentActivity owner;
    public final AlertDialog2 handler;

    public DialogDismissLauncher(ComponentActivity componentActivity2, AlertDialog2 bookingFlowFragment) {
        this.owner = componentActivity2;
        this.handler = bookingFlowFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new OnButtonClickContinuation(handler, dialogInterface).invoke(continuation));
    }
}
