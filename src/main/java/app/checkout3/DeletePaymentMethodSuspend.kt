/*
 * Removes a saved payment method for the payment selection view model, with a loading overlay
 * around the repository call, then applies the result. On success it clears a matching selection,
 * returns the mode to SELECT and posts deletion events; on an error that carries a cause, the
 * error is shown.
 */
package app.checkout3

import app.viewstate.Event
import com.soldevex.data.model.Result
import app.viewstate.hide
import app.viewstate.showLoading

internal suspend fun deletePaymentMethodSuspend(viewModel: PaymentSelectionViewModel, paymentId: Int) {
    viewModel.showLoading(7)
    val result = viewModel.paymentMethodRepository.removePaymentMethod(paymentId)
    // Hide runs before the result is inspected, so the overlay closes on both the success and the
    // error branch.
    viewModel.hide()

    when (result) {
        is Result.Success<*> -> {
            // Only a selection that points at the removed id is cleared; another selected method
            // stays.
            if (viewModel.selectedPaymentMethod.value == paymentId) {
                viewModel.selectedPaymentMethod.value = null
            }
            viewModel.mode.value = PaymentSelectionViewModel.CheckoutMode.SELECT
            viewModel.events.value = Event<PaymentSelectionViewModel.Navigation>(
                PaymentSelectionViewModel.Navigation.PaymentMethodDeleted(paymentId)
            )
            // The sheet's request handlers hear of the deletion too (they tell the sheet's listener).
            viewModel.navigationEvents.value = Event(PaymentMethodDeletionResult(true, paymentId))
        }

        is Result.Error -> {
            result.error?.let { viewModel.showError(null, it) }
        }

        is Result.Loading -> {
            // A Loading result is treated as impossible for this one-shot call and throws
            // IllegalStateException.
            throw IllegalStateException()
        }
    }
}
