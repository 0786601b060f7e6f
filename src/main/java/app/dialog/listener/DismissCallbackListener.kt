package app.dialog.listener

import android.content.DialogInterface

/**
 * A dialog's dismiss listener that runs [onDismiss] when the dialog goes away, and [onCancel]
 * first when it was cancelled (back press or a tap outside).
 */
class DismissCallbackListener(
    private val onDismiss: (() -> Unit)?,
    private val onCancel: (() -> Unit)?
) : DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        onCancel?.invoke()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        onDismiss?.invoke()
    }
}
