package app.checkout3

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User

/**
 * Result of the user fetch that [PaymentMethodsViewModel.refreshPaymentMethod] starts: the fresh
 * copy of the payment method with [paymentMethodId] replaces the old one and becomes the
 * selection. A failed fetch shows its error; a user who no longer holds that method leaves the
 * state as it was.
 */
class PaymentRefreshUserHandler(
    private val paymentMethodId: Int,
    private val viewModel: PaymentMethodsViewModel,
) : (User?, Throwable?) -> Unit {

    override fun invoke(user: User?, error: Throwable?) {
        val refreshed = user?.paymentMethods?.firstOrNull { it.id == paymentMethodId }
        if (refreshed != null) {
            viewModel.addPaymentMethod(refreshed)
        } else if (error != null) {
            viewModel.showError(null, error)
        }
    }
}
