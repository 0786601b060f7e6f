/*
 * Callable that turns off the extend-checkout view model's processing state when invoked.
 */
package app.checkout3

import viewmodel.ExtendCheckoutViewModel

internal class SelectVehicleDismissReference(
    private val receiver: ExtendCheckoutViewModel,
) : Function0<Unit> {
    override fun invoke() {
        receiver.setProcessing(false)
    }
}
