/*
 * Submits an insurance cover form for a booking, and the API response is discarded.
 */
package app.bookings

import request.InsuranceFormRequest

suspend fun InsuranceRemoteDependencies.submitInsuranceFormContinuation(
    form: InsuranceFormRequest,
    bookingId: Int,
) {
    jpApi.submitInsuranceCover(form, bookingId)
}
