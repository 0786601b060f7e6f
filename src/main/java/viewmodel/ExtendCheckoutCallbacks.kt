package viewmodel

import androidx.lifecycle.viewModelScope
import app.viewstate.hide
import checkout.model2.CheckoutData as CheckoutResponse
import checkout.model2.CheckoutSummary
import checkout.model2.CheckoutSummaryMeta
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import request.CheckoutModel

/**
 * The extension's result: an extended booking gets its post-checkout actions (in the view model's
 * scope); otherwise the loading dialog goes and an error is shown.
 */
internal class ExtendCheckoutCallback(
    private val viewModel: ExtendCheckoutViewModel,
    private val checkoutSubmission: CheckoutModel,
) : (Booking?, CheckoutResponse?, Throwable?) -> Unit {
    override fun invoke(booking: Booking?, response: CheckoutResponse?, error: Throwable?) {
        if (booking != null) {
            viewModel.pendingPosition = booking.id
            viewModel.viewModelScope.launch(
                block = ExtendCheckoutViewModel.SubmitCheckoutCoroutine(viewModel, checkoutSubmission, booking, null)
            )
        } else {
            viewModel.hide()
            error?.let { viewModel.showError(null, it) }
        }
    }
}

/**
 * The availability quote's result: the loading that calculateAvailability raised for the request ends (as the other
 * checkouts' summary handlers end it), and the result goes to [ExtendCheckoutViewModel.onAvailabilityResult].
 */
internal class FetchSummaryCallback(
    private val viewModel: ExtendCheckoutViewModel,
) : (CheckoutSummary?, CheckoutSummaryMeta?, Throwable?) -> Unit {
    override fun invoke(summary: CheckoutSummary?, meta: CheckoutSummaryMeta?, error: Throwable?) {
        viewModel.loadingState.value = false
        viewModel.onAvailabilityResult(summary, meta, error)
    }
}

/** The extension job has been started (it is running). */
internal val Job.isExecuted: Boolean get() = isActive

/** The extension job has finished. */
internal val Job.isComplete: Boolean get() = isCompleted
