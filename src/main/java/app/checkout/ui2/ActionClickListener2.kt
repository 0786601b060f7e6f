/*
 * Runs the click action chosen by kind: 6 runs a ConfirmDialog's positive action then dismisses
 * it, 8 calls the reviews adapter's readMore, and any other kind runs an AlertDialogV2's negative
 * handler.
 */
package app.checkout.ui2

import android.view.View
import app.dialog4.ConfirmDialog
import app.dialog5.AlertDialogV2
import listing.ui.ListingReviewsAdapter
import app.dialog5.SheetDialog

/** Click listener that runs one of several screen actions, chosen by [kind], on [target]. */
class ActionClickListener2(
    val kind: Int,
    val target: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            6 -> (target as ConfirmDialog).let {
                it.onPositiveAction.invoke(); it.dismiss()
            }
            8 -> (target as ListingReviewsAdapter).readMore.invoke()
            else -> (target as AlertDialogV2).let {
                // The handler is optional, and the dialog is dismissed even when it is null.
                it.builder.negativeHandler?.invoke(it, -2)
                it.dismiss()
            }
        }
    }
}
