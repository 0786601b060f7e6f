package app.callbacks

import com.soldevex.feature.checkout.ui.activity.PoaCheckoutActivity

/**
 * A no-argument action of the pay-on-arrival checkout, chosen by [kind] (its only kind, 4: the
 * add-membership row was tapped). The view model works out the membership action for the listing:
 * a signed-out driver is asked to sign in, a signed-in one gets the membership screen.
 */
class ActionCallback(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        (target as PoaCheckoutActivity).checkoutViewModel.updateMembershipAction()
    }
}
