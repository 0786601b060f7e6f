package app.checkout3

import kotlin.Unit

// Shared two-argument callback; [kind] selects what is done with [target].
class PaymentDialogCallback(private val kind: Int, private val target: Any?) : (Any?, Any?) -> Unit {

    /**
     * Each kind casts target to a different type, so a mismatched target throws
     * ClassCastException. Any kind not listed, including 1, falls to the VehicleFormFields branch.
     */
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> (target as BookingViewModel).sendNavCommand(BookingViewModel.Effect.Idle)
            else -> (target as () -> Unit)()
        }
    }
}
