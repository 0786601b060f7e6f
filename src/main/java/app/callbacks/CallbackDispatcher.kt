package app.callbacks

import app.payment.selection.PoaDurationDialog
import app.requests.Request
import listing.picker.ListingTimingViewModel
import app.checkout3.PreBookCheckoutViewModelBase

/**
 * One Function1 whose behaviour is picked by kind, with target cast to a different type in each
 * branch. A kind paired with the wrong target type throws ClassCastException, and any kind not
 * listed falls through to the last branch.
 */
class CallbackDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            15 -> {
                // The list contents are ignored. Any emission recomputes availability from the
                // current form state.
                p1 as List<*>?
                val viewModel = target as PreBookCheckoutViewModelBase
                viewModel.updateMultibookAvailability(viewModel.listingFieldViewModel.listing.value)
                return Unit
            }
            else -> {
                val navCommand = p1 as Request
                // The Boolean result reports whether this branch acted on the command. Other
                // commands return false and leave the dialog open.
                if (navCommand is ListingTimingViewModel.TimingEvent.EmptyTimingEvent) {
                    (target as PoaDurationDialog).dismiss()
                    return true
                }
                return false
            }
        }
    }
}
