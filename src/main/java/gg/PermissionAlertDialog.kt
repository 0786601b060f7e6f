package gg

import app.dialog5.InfoDialog

/** The dialog that tells the user a permission is missing, shown as an InfoDialog. */
object PermissionAlertDialog {

    /**
     * Title, message and two buttons: the positive one runs [positiveButtonAction], the negative
     * one the action given to [setNegativeButton].
     */
    class Builder {
        var titleRes: Int? = null
        var message: String? = null
        var positiveButtonText: Int? = null
        var positiveButtonAction: (() -> Unit)? = null
        var negativeButtonText: Int? = null
        var negativeButtonAction: (() -> Unit)? = null

        fun setTitle(resId: Int) {
            titleRes = resId
        }

        fun setNegativeButton(resId: Int, action: (() -> Unit)?) {
            negativeButtonText = resId
            negativeButtonAction = action
        }

        fun toInfoDialog(): InfoDialog.Builder = InfoDialog.Builder().also { dialog ->
            titleRes?.let { dialog.titleResId(it) }
            dialog.message = message
            positiveButtonText?.let { dialog.positiveButtonResId(it) }
            negativeButtonText?.let { dialog.negativeButtonResId(it) }
            val positive = positiveButtonAction
            if (positive != null) dialog.positiveListener { positive() }
            val negative = negativeButtonAction
            if (negative != null) dialog.setNegativeButton(dialog.negativeButtonResId ?: 0) { _, _ -> negative() }
        }
    }
}
