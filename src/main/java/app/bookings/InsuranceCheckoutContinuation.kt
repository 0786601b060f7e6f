/*
 * Submits an insurance checkout through the API and returns only the response's data.
 */
package app.bookings

import request.InsuranceSubmissionRequest

suspend fun InsuranceRemoteDependencies.insuranceCheckoutContinuation(
    checkoutRequest: InsuranceSubmissionRequest,
) = jpApi.submitInsuranceCheckout(checkoutRequest).data
