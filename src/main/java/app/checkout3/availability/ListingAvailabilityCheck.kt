package app.checkout3.availability

import api.errors.ApiError
import app.checkout4.CheckoutSummaryController
import checkout.model2.CheckoutSummary
import checkout.model2.CheckoutSummaryMeta
import com.soldevex.feature.checkout.data.model.PreBookCheckoutModel

/**
 * An answer of the listing availability check, in the forms the pay-on-arrival checkout tells
 * apart: a success with the response, an empty answer (neither a summary nor an error), a failure
 * the API reported, or any other error.
 */
sealed class ApiResult<out T>

data class ApiSuccess<out T>(val data: T) : ApiResult<T>()

object ApiEmpty : ApiResult<Nothing>()

data class ApiFailure(val error: ApiError) : ApiResult<Nothing>()

data class ApiException(val error: Throwable) : ApiResult<Nothing>()

/** A response of the check; [result] is missing when the answer carried none. */
class ApiResponse<out T>(val result: T?)

/** The listing's availability for the checkout's times: the summary that the checkout's prompts read. */
data class ListingAvailability(val actionPromptData: CheckoutSummary?)

/**
 * Checks a listing's availability for a checkout model through the checkout summary (the request
 * that the other checkouts' availability calculation sends), and answers [check]'s callback once.
 */
class ListingAvailabilityCheck(private val checkoutSummaryController: CheckoutSummaryController) {

    fun check(model: PreBookCheckoutModel, callback: (ApiResult<ApiResponse<ListingAvailability>>) -> Unit) {
        checkoutSummaryController.fetchSummary(model) { summary: CheckoutSummary?, _: CheckoutSummaryMeta?, error: Throwable? ->
            callback(
                when {
                    summary != null -> ApiSuccess(ApiResponse(ListingAvailability(summary)))
                    error is com.soldevex.networkutil.exceptions.ApiException -> ApiFailure(error.apiError)
                    error != null -> ApiException(error)
                    else -> ApiEmpty
                }
            )
        }
    }
}
