/*
 * Submits insurance details through the repository checkout and routes the result into the view
 * model's observable fields. After checkout returns, the loading state is hidden first, then a
 * success either marks submission done or builds a 3DS challenge model, and an error goes to API
 * or generic error handling.
 */
package app.ui.dispatch

import com.soldevex.data.model.Result
import com.soldevex.feature.checkout.data.model.CheckoutThreeDsChallengeModel
import com.soldevex.networkutil.exceptions.ApiException
import request.InsuranceSubmissionRequest
import app.booking.flow.checkout
import app.viewstate.hide
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class InsuranceDetailsCheckout(
    private val viewModel: InsuranceDetailsFormViewModel,
    private val details: InsuranceSubmissionRequest,
    private val useSavedCard: Boolean
) {
    /**
     * Must run inside a coroutine; hide() runs after checkout returns, whatever its outcome.
     */
    suspend operator fun invoke() {
        // The Stripe flag compares the lowercased provider name, so "Stripe" or "STRIPE" give true
        // and a missing provider gives false.
        val result = viewModel.repository.checkout(
            details,
            viewModel.booking.value?.listing?.paymentProvider?.name?.lowercase() == "stripe",
            useSavedCard
        )
        viewModel.hide()
        when (result) {
            is Result.Success -> {
                // A null success value means no challenge is needed.
                if (result.value == null) {
                    viewModel.submitSucceeded.value = true
                } else {
                    // Missing challenge fields become empty strings, and isStripe is read again
                    // from the current booking.
                    viewModel.checkoutData.value = CheckoutThreeDsChallengeModel(
                        checkoutResponse = result.value,
                        rawPayloadData = result.value.rawPayload ?: "",
                        transactionId = result.value.transactionId ?: "",
                        paymentInformation = details,
                        version = result.value.challengeVersion ?: "",
                        urlEndpoint = result.value.challengeUrl ?: "",
                        jwt = result.value.jwt ?: "",
                        isStripe = viewModel.booking.value?.listing?.paymentProvider?.name?.lowercase() == "stripe",
                    )
                }
            }
            is Result.Error -> when (result.error) {
                is ApiException -> {
                    viewModel.handleApiError(result.error)
                }
                else -> result.error?.let { viewModel.showError(null, it) }
            }
            // Loading needs no action here.
            Result.Loading -> {}
        }
    }
}

/** Runs [InsuranceDetailsCheckout] in the view model's scope; the form's submit listener keeps the job. */
fun launchInsuranceCheckout(viewModel: InsuranceDetailsFormViewModel, details: InsuranceSubmissionRequest, useSavedCard: Boolean): Job =
    viewModel.viewModelScope.launch { InsuranceDetailsCheckout(viewModel, details, useSavedCard)() }
