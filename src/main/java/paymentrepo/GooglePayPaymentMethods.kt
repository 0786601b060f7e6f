package paymentrepo

import com.soldevex.data.model.Result
import com.soldevex.networkutil.ApiResult
import payment.GooglePayMethod
import payment.PaymentMethod2
import payment.PaymentToken
import request.AddPaymentRequest
import request.GetPaymentTokenRequest

/**
 * Exchanges Google Pay data (or a Stripe token) for a payment token, through the same server
 * tokenisation as a card; the answer is the API result the Google Pay manager turns into a resource.
 */
suspend fun PaymentMethodRepository.requestPaymentToken(request: GetPaymentTokenRequest): ApiResult<PaymentToken> =
    when (val result = sendCardToServer(request)) {
        is Result.Success -> ApiResult.SuccessResult(result.value as PaymentToken)
        is Result.Error -> ApiResult.ErrorResult(result.error ?: Throwable("payment token request failed"))
        is Result.Loading -> throw IllegalStateException()
    }

/**
 * Saves a Google Pay method (its token, name, postcode and country) to the user's payment methods;
 * the saved method on success.
 */
suspend fun PaymentMethodRepository.addGooglePayPaymentMethod(googlePayMethod: GooglePayMethod): Result<PaymentMethod2> =
    @Suppress("UNCHECKED_CAST")
    (saveTokenisedPaymentMethod(AddPaymentRequest.from(googlePayMethod)) as Result<PaymentMethod2>)
