package gg

import app.dialog5.InfoDialog

/** Builders of the main screen's simple alert dialogs, shown as InfoDialogs. */
object AlertDialogFactory {

    /** An alert with a title, a message and one button; the button runs [positiveButtonAction]. */
    class AlertDialogBuilder {
        var titleRes: Int? = null
        var messageRes: Int? = null
        var positiveButtonText: Int? = null
        var positiveButtonAction: (() -> Unit)? = null

        /** The positive button's action with the dialog arguments (sets [positiveButtonAction]). */
        var positiveButtonListener: ((android.content.DialogInterface?, Int) -> Unit)? = null
            set(value) {
                field = value
                positiveButtonAction = value?.let { listener -> { listener(null, 0) } }
            }
        var negativeButtonText: Int? = null
        var negativeButtonListener: ((android.content.DialogInterface, Int) -> Any?)? = null

        /** A second button; a null listener only closes the dialog. */
        fun setNegativeButton(resId: Int, listener: ((android.content.DialogInterface, Int) -> Any?)?) {
            negativeButtonText = resId
            negativeButtonListener = listener
        }

        fun setTitle(resId: Int) {
            titleRes = resId
        }

        fun setMessage(resId: Int) {
            messageRes = resId
        }

        fun toInfoDialog(): InfoDialog.Builder = InfoDialog.Builder().also { dialog ->
            titleRes?.let { dialog.titleResId(it) }
            messageRes?.let { dialog.messageResId(it) }
            positiveButtonText?.let { dialog.positiveButtonResId(it) }
            negativeButtonText?.let { dialog.setNegativeButton(it, negativeButtonListener) }
            val action = positiveButtonAction
            if (action != null) dialog.positiveListener { action() }
        }
    }
}
