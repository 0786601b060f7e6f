package app.units

import android.content.DialogInterface

/**
 * R8-merged dialog-button callbacks that capture nothing; [kind] picks the body.
 * - 9 (and any other kind): the manual-payment-method dialog's negative button, which only
 *   closes the dialog.
 */
class Dimension(val kind: Int) : (DialogInterface, Int) -> Any? {

    override fun invoke(dialog: DialogInterface, which: Int): Any? {
        dialog.dismiss()
        return Unit
    }
}
