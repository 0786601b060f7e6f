package app.checkout.ui2

import android.view.View
import app.dialog4.ConfirmDialog
import app.dialog5.AlertDialog2

/** Click listener that runs one of several screen actions, chosen by [kind], on [target]. */
class RouterClickListener(
    val kind: Int,
    val target: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            9 -> (target as ConfirmDialog).let {
                // The negative action runs before the dialog is dismissed.
                it.onNegativeAction()
                it.dismiss()
            }
            else -> (target as AlertDialog2).let {
                // -1 matches DialogInterface.BUTTON_POSITIVE. The callback is optional.
                it.builder.positiveHandler?.invoke(it, -1)
                it.dismiss()
            }
        }
    }
}
