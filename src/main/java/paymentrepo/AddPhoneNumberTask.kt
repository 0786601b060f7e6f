package paymentrepo

import app.usermanagement.remote.PhoneNumberRemoteDataSource
import request.AddPhoneNumberRequest
import request.VerifyPhoneNumberRequest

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

    /** Verifies the user's phone number with [code]; [callback] gets null on success, or the error. */
    fun verifyPhoneNumber(code: String, callback: (Throwable?) -> Unit) {
        remoteDataSource.verifyPhoneNumber(VerifyPhoneNumberRequest(code)) { callback(it) }
    }
}
