/*
 * Asks the payment method repository for a token for one Google Pay request, taking either the 3DS
 * Stripe path or a plain card upload, and reports the outcome through the manager's listener,
 * dialog handler and error reporting.
 */
package com.soldevex.data.manager.payment

import com.soldevex.data.model.Result
import com.soldevex.data.model.domain.soldevex.GooglePayPaymentMethodData
import flags.FeatureFlag
import payment.GooglePayMethod
import request.GetPaymentTokenRequest

class RequestJpPaymentTokenCoroutine(
    private val manager: GooglePayManagerImpl,
    private val request: GetPaymentTokenRequest,
    private val paymentMethodData: GooglePayPaymentMethodData,
) {
    suspend operator fun invoke() {
        manager.dialogHandler.showProgressDialogDefault()
        // A Stripe token already present marks a same-device transaction, which skips the 3DS path
        // even when the flag is on.
        val sameDeviceTransaction = paymentMethodData.stripeToken != null
        val is3dsEnabled =
            manager.featureFlagManager[FeatureFlag(true, "enable_tokenisation_3ds")] && !sameDeviceTransaction
        val result = if (is3dsEnabled) {
            manager.paymentMethodRepository.createStripePaymentMethod(request)
        } else {
            manager.paymentMethodRepository.sendCardToServer(request)
        }
        when (result) {
            is Result.Success -> {
                val paymentToken = result.value
                // Success needs a transaction id or a Stripe provider, matched case-insensitively,
                // plus a raw payload; for example provider "Stripe" with no transaction id passes,
                // but a null rawPayload sends it to onPaymentFailure.
                if (paymentToken.transactionId != null ||
                    paymentToken.provider?.lowercase() == "stripe"
                ) {
                    if (paymentToken.rawPayload != null) {
                        // we are all good to proceed
                        // NB. this is the only scenario when we are calling back successfully
                        manager.listener?.onPaymentSuccess(paymentToken, paymentMethodData)
                        return
                    }
                }
                val jpPaymentMethod = GooglePayMethod.from(paymentToken, paymentMethodData)
                manager.listener?.onPaymentFailure(jpPaymentMethod, null)
            }

            is Result.Error -> {
                // Errors dismiss the progress dialog before being reported, and no listener
                // callback is made.
                manager.dialogHandler.dismissDialogs()
                val throwable = result.error
                manager.reportError("failed to get jp payment method: $throwable", throwable)
            }

            is Result.Loading -> throw IllegalStateException()
        }
    }
}
