/*
 * Handles clicks by kind. Kind 5 cancels an AlertDialogV2 only when its builder allows cancelling,
 * and every other kind dismisses a ManualBarcodeEntryFragment. The clicked view itself is unused.
 */
package app.checkout.ui2

import android.view.View
import app.dialog5.AlertDialogV2
import app.dialog6.ManualBarcodeEntryFragment

class ClickToggleListener(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            5 -> {
                val dialog = target as AlertDialogV2
                if (dialog.builder.cancelable) {
                    dialog.cancel()
                }
            }

            else -> {
                val fragment = target as ManualBarcodeEntryFragment
                fragment.dismiss()
            }

        }
    }
}
