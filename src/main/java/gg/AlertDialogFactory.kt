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
            val action = positiveButtonAction
            if (action != null) dialog.positiveListener { action() }
        }
    }
}
