package app.chart

import app.checkout3.PoaCheckoutViewModel
import app.resetpass.coroutines.ResetPasswordViewModel
import com.soldevex.feature.checkout.ui.activity.PoaCheckoutActivity

/**
 * A no-argument action whose kind picks what it does with its target. A target of the wrong type
 * for its kind fails with ClassCastException.
 */
class BookingFragmentAction(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                // The reset-password success dialog was dismissed.
                (target as ResetPasswordViewModel).onDialogDismissed()
            }
            else -> {
                // The membership on show in the checkout was tapped: the membership screen opens
                // through the event the activity launches it from. Without membership data for
                // the listing nothing opens.
                val viewModel: PoaCheckoutViewModel = (target as PoaCheckoutActivity).checkoutViewModel
                viewModel.buildMembershipData()?.let { viewModel.concessionMembershipEvent.value = it }
            }
        }
    }
}
