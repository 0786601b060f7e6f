package dialog

import app.dialog5.AlertDialogV2

/**
 * A message dialog as the checkout view models describe it: a message, a positive button with its
 * action, an optional negative button and an action run when the dialog goes away. The screen
 * shows it as an [AlertDialogV2] built by [Builder.toAlertDialogBuilder].
 */
object AlertDialog {

    class Builder {
        var message: String? = null
        var positiveButtonRes: Int? = null
        var positiveHandler: (() -> Unit)? = null
        var negativeButtonRes: Int? = null
        var negativeHandler: (() -> Unit)? = null
        var onDismiss: (() -> Unit)? = null
        var cancelable: Boolean = true

        fun setNegativeButton(textRes: Int, handler: () -> Unit) {
            negativeButtonRes = textRes
            negativeHandler = handler
        }

        fun setOnDismissListener(listener: () -> Unit) {
            onDismiss = listener
        }

        fun toAlertDialogBuilder(): AlertDialogV2.Builder {
            val builder = AlertDialogV2.Builder()
            builder.message = message
            builder.positiveButtonRes = positiveButtonRes
            builder.positiveAction = positiveHandler
            builder.negativeButtonRes = negativeButtonRes
            builder.negativeHandler = negativeHandler?.let { action -> { _, _ -> action() } }
            builder.cancelable = cancelable
            onDismiss?.let { action -> builder.pendingAction = { action() } }
            return builder
        }
    }
}
