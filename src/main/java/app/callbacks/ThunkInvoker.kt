package app.callbacks


import app.searchparking.ui3.PlaceDetailFragment
import app.checkout3.CheckoutViewModel
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment




// Runs one of several deferred actions on the target, chosen by the selector.
class ThunkInvoker(
    val selector: Int,
    val target: Any?,
) : Function0<Any?> {

    /** A deferred action given as a lambda (the screens' callbacks): running it runs [action]. */
    constructor(action: () -> Any?) : this(-1, action)

    /**
     * Each selector expects one target type, and a wrong type throws ClassCastException. The
     * result is Unit or the branch's own value, so callers must know which selector they used.
     */
    override fun invoke(): Any? {
        return when (selector) {
            -1 -> (target as () -> Any?).invoke()
            2 -> {
                val viewModel = (target as PoeCheckoutFragment).viewModel
                // Without membership data the action is left unchanged.
                val membership = viewModel.buildMembershipData() ?: return Unit
                viewModel.membershipAction.value = CheckoutViewModel.MembershipAction.ChangeMembership(membership)
                Unit
            }
            else -> (target as PlaceDetailFragment).dismiss()
        }
    }
}
