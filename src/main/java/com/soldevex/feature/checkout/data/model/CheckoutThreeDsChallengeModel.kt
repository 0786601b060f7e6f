/*
 * Holds what a 3-D Secure challenge step needs: the payment request, raw payload, transaction id,
 * submitted checkout, challenge version, challenge URL, JWT and a Stripe flag.
 */
package com.soldevex.feature.checkout.data.model

import request.CheckoutModel
import request.PaymentRequest
import data.model.response.InsuranceSubmissionResponse
import request.InsuranceSubmissionRequest

/**
 * The secondary constructor maps the insurance flow's names onto these fields. The argument types
 * require the insurance response to be a PaymentRequest and the insurance request to be a
 * CheckoutModel.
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
) {
    /** The insurance checkout's form: its response, that response's challenge data and the submitted details. */
    constructor(
        checkoutResponse: InsuranceSubmissionResponse,
        rawPayloadData: String,
        transactionId: String,
        paymentInformation: InsuranceSubmissionRequest,
        version: String,
        urlEndpoint: String,
        jwt: String,
        isStripe: Boolean,
    ) : this(
        request = checkoutResponse,
        payload = rawPayloadData,
        transactionId = transactionId,
        checkoutSubmission = paymentInformation,
        challengeVersion = version,
        challengeUrl = urlEndpoint,
        jwt = jwt,
        isStripe = isStripe,
    )
}
