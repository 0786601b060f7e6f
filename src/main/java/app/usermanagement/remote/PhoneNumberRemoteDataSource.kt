package app.usermanagement.remote

import api.consumer.ApiRequestFactory
import featureflags.ApiErrorRetrofitRequest
import handler.DataHandler

class PhoneNumberRemoteDataSource(
    val jpRequestFactory: ApiRequestFactory,
    val dataHandler: DataHandler
) {

    /**
     * Add and verify requests are tracked separately, and each is null when none is tracked.
     */
    var addPhoneRequest: ApiErrorRetrofitRequest<*>? = null
    var verifyPhoneRequest: ApiErrorRetrofitRequest<*>? = null
}
