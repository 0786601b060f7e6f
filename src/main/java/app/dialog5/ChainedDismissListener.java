/*
 * Dismiss listener that first runs the holder dialog's own dismiss listener, then an optional
 * extra listener, so both react to the same dismissal in that order.
 */
package app.dialog5;

import android.content.DialogInterface;

public final class ChainedDismissListener implements DialogInterface.OnDismissListener {
    public final AutoDismissImageDialog holder;
    public final DialogInterface.OnDismissListener listener;

    public ChainedDismissListener(AutoDismissImageDialog holder, DialogInterface.OnDismissListener onDismissListener) {
        this.holder = holder;
        listener = onDismissListener;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        holder.getDismissListener().onDismiss(dialog);
        DialogInterface.OnDismissListener onDismissListener = listener;
        // With no extra listener supplied, only the holder's listener runs.
        if (onDismissListener == null) {
            return;
        }
        onDismissListener.onDismiss(dialog);
    }
}
