/*
 * Runs the builder's pendingAction, if one is set, with the given DialogInterface; a null
 * interface then throws.
 */
package app.dialog5

import android.content.DialogInterface

    class OnButtonClickContinuation(
        private val dialog: AlertDialogV2,
        private val dialogInterface: DialogInterface?
    ) {
        suspend operator fun invoke() {
            dialog.builder.pendingAction?.invoke(dialogInterface!!)
        }
    }
