package paymentrepo

import app.usermanagement.remote.PhoneNumberRemoteDataSource
import request.AddPhoneNumberRequest

/**
 * Adds a new phone number for the user.
 */
class AddPhoneNumberTask(
    private val remoteDataSource: PhoneNumberRemoteDataSource
) {
    fun addPhoneNumber(
        request: AddPhoneNumberRequest,
        callback: (Throwable?) -> Unit
    ) {
        // The data source's Throwable is forwarded to the caller unchanged.
        remoteDataSource.addPhoneNumber(request) { callback(it) }
    }
}
