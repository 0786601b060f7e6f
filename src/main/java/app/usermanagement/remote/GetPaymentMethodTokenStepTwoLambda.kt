package app.usermanagement.remote

import request.ThreeDsStepTwoRequest

class GetPaymentMethodTokenStepTwoLambda(
    private val dataSource: ThreeDsRemoteDataSource,
    private val request: ThreeDsStepTwoRequest
) {

    /**
     * Forwards the prepared step-two request and returns the raw API result.
     */
    suspend operator fun invoke() = dataSource.jpApi.tokeniseStepTwo(request)
}
