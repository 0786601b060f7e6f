/*
 * Sends the stored TokeniseStepTwoRequest through the data source's jpApi and returns the whole
 * response.
 */
package app.usermanagement.remote

import request.TokeniseStepTwoRequest

class GetPaymentMethodTokenStepTwoLambda(
    private val dataSource: ThreeDsRemoteDataSource,
    private val request: TokeniseStepTwoRequest
) {

    suspend operator fun invoke() = dataSource.jpApi.tokeniseStepTwo(request)
}
