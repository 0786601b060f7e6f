package app.callbacks

import app.checkout5.ExtendCheckoutFormModel
import viewmodel.ExtendCheckoutViewModel

/**
 * Retry action that the extend checkout hands to its error dialog when fetching the parent booking
 * fails (ActionCallback kind 0): invoking it fetches the parent booking again with the same form
 * model. [kind] is the branch number the call site gives; 4 is the only one the app uses.
 */
class ConfirmCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Unit {
    override fun invoke() {
        (first as ExtendCheckoutViewModel).extendParentBooking(second as ExtendCheckoutFormModel)
    }
}
