/*
 * Reads the user's consents from jpApi and posts changes back, with each map entry becoming one
 * ConsentUpdate inside a DataWrapperRequest.
 */
package app.usermanagement.remote

import api.consumer.JpApi
import app.booking3.ConsentInfo
import app.consent.ConsentUpdate
import request.DataWrapperRequest

class ConsentRemoteDataSource(
    val jpApi: JpApi
) {

    suspend fun getConsentData() = jpApi.getConsents().data

    suspend fun updateConsentData(
        data: Map<ConsentInfo, Boolean>
    ) {
        // An empty map posts an empty list.
        val updatedConsents = data.map { (key, value) ->
            ConsentUpdate(key, value)
        }.toList()
        jpApi.postConsents(DataWrapperRequest(updatedConsents))
    }

}
