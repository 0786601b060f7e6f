package app.dialog5;

import android.content.DialogInterface;

import androidx.lifecycle.J_2;

import kotlinx.coroutines.BuildersKt;

import ui.ComponentActivity2;

public final class DialogDismissLauncher implements DialogInterface.OnDismissListener {
    public final ComponentActivity2 owner;
    public final BookingFlowFragment handler;

    public DialogDismissLauncher(ComponentActivity2 componentActivity2, BookingFlowFragment bookingFlowFragment) {
        this.owner = componentActivity2;
        this.handler = bookingFlowFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        BuildersKt.launch(J_2.a(owner), null, null, new OnButtonClickContinuation(handler, dialogInterface, null), 3);
    }
}
