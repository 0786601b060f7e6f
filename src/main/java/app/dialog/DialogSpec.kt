package app.dialog

import app.dialog.listener.DismissCallbackListener
import app.dialog5.AlertDialogV2
import app.viewstate.ScreenState
import app.viewstate.showDialog as showAlertDialog

/**
 * A dialog described by resource ids (title, message, buttons) and a dismiss listener, as the
 * checkout view models build it. It is shown as the app's [AlertDialogV2].
 */
class DialogSpec {

    class Builder {
        var titleRes: Int? = null
        var messageRes: Int? = null
        var positiveButtonRes: Int? = null
        var negativeButtonRes: Int? = null
        var onDismissListener: DismissCallbackListener? = null

        /** The same dialog as an [AlertDialogV2.Builder]: the title is its headline, the message its body. */
        fun toAlertDialogBuilder(): AlertDialogV2.Builder {
            val builder = AlertDialogV2.Builder()
            builder.titleRes = titleRes
            builder.messageRes = messageRes
            builder.positiveButtonRes = positiveButtonRes
            builder.negativeButtonRes = negativeButtonRes
            val listener = onDismissListener
            if (listener != null) {
                builder.onCancel = { listener.onCancel(null) }
                builder.pendingAction = { dialog -> listener.onDismiss(dialog) }
            }
            return builder
        }
    }
}

/** Shows the dialog [builder] describes. */
fun ScreenState.showDialog(builder: DialogSpec.Builder) {
    showAlertDialog(builder.toAlertDialogBuilder())
}
