package com.soldevex.feature.checkout.data.model

import request.CheckoutModel
import request.PaymentRequest

/**
 * Holds the payment request and the checkout submission together with the 3-D Secure challenge
 * data.
 */
data class CheckoutThreeDsChallengeModel(
    val request: PaymentRequest,
    val payload: String,
    val transactionId: String,
    val checkoutSubmission: CheckoutModel,
    val challengeVersion: String,
    val challengeUrl: String,
    val jwt: String,
    val isStripe: Boolean,
)
