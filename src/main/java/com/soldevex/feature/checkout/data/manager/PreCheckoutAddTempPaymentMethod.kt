/*
 * Registers a Google Pay method as a temporary payment method for the current pre-checkout. The
 * repository call runs on the IO dispatcher. On failure the flow stops; on success the result is
 * saved on the checkout and the flow moves on to adding a temporary vehicle.
 */
package com.soldevex.feature.checkout.data.manager

import advertising.logException
import com.soldevex.data.model.Result
import com.soldevex.data.model.domain.soldevex.PaymentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import payment.GooglePayMethod
import paymentrepo.RepositoryException
import request.AddPaymentRequest

suspend fun PreCheckoutController.addTempPaymentMethod(googlePayMethod: GooglePayMethod) {
    val request = AddPaymentRequest.from(googlePayMethod)
    // A missing postcode is only logged; the request is still sent.
    if (request.postcode.isNullOrEmpty()) {
        RepositoryException("no postcode when adding card payment").logException()
    }
    when (
        val result =
            withContext(Dispatchers.IO) {
                paymentMethodRepository.addTempPaymentMethod(request)
            }
    ) {
        is Result.Error -> {
            // On failure the controller is hidden and the callback is notified first; showError
            // runs only if the result carries an error.
            hide()
            val error = result.error
            callback?.onAddPaymentMethodFailed()
            error?.run {
                showError(null, this)
            }
        }

        is Result.Success -> {
            // The stored method is tagged GOOGLE_PAY whatever type the repository returned, and
            // the source Google Pay method is kept alongside it.
            checkout?.paymentMethod = result.value.copy(paymentType = PaymentType.GOOGLE_PAY)
            checkout?.googlePayMethod = googlePayMethod
            addTempVehicle()
        }

        is Result.Loading -> throw IllegalStateException()
    }
}
