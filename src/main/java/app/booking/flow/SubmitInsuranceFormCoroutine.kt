/*
 * Sends a filled insurance form for one insurance id to the insurance remote source and returns
 * its result unchanged.
 */
package app.booking.flow

import request.InsuranceFormRequest

class SubmitInsuranceFormCoroutine(
        private val repository: InsuranceCheckoutRepository,
        private val form: InsuranceFormRequest,
        private val insuranceId: Int) {

    suspend operator fun invoke() =
            repository.insuranceRemoteDataSource.submitInsuranceForm(form, insuranceId)
}
