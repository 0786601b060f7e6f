/*
 * Starts the add and verify phone-number requests on the shared DataHandler and reports each
 * outcome to a plain callback: null for success, or the exception. Each call builds an
 * ApiErrorRetrofitRequest from a factory builder, keeps it in its own field while in flight,
 * registers a listener under this data source and then executes it. On either outcome the listener
 * removes itself and clears that field before calling back.
 */
package app.usermanagement.remote

import api.consumer.ApiRequestFactory
import app.remote.price.UserModel
import com.google.gson.reflect.TypeToken
import com.soldevex.base.request.SimpleDataRequest
import featureflags.ApiErrorRetrofitRequest
import handler.DataHandler
import request.AddPhoneNumberRequest
import request.VerifyPhoneNumberRequest

class PhoneNumberRemoteDataSource(
    val jpRequestFactory: ApiRequestFactory,
    val dataHandler: DataHandler
) {

    /**
     * Non-null only between the call that sets it and the listener's answer; verifyPhoneRequest
     * follows the same rule for verification.
     */
    var addPhoneRequest: ApiErrorRetrofitRequest<*>? = null
    var verifyPhoneRequest: ApiErrorRetrofitRequest<*>? = null

    /** POST /api/v4/users/phone; the callback gets null on success, or the error. */
    fun addPhoneNumber(request: AddPhoneNumberRequest, callback: (Throwable?) -> Unit) {
        val builder = jpRequestFactory.createBuilder("add_phone_number")
        // The anonymous TypeToken subclass keeps UserModel's type at runtime, so the generic type
        // survives erasure for parsing.
        addPhoneRequest = ApiErrorRetrofitRequest(
            builder.key,
            builder.requestAdapter,
            object : TypeToken<UserModel>() {}.type,
            builder.apiErrorFactory,
            builder.api.updatePhone(request)
        )
        val listener = object : SimpleDataRequest<Any>("add_phone_number") {
            override fun onSuccess(data: Any) {
                // The inner this is the listener, while the map key is the data source, so only
                // this listener is dropped from that data source's list.
                dataHandler.listeners[this@PhoneNumberRemoteDataSource]?.remove(this)
                addPhoneRequest = null
                callback(null)
            }

            override fun onError(error: Exception) {
                super.onError(error)
                dataHandler.listeners[this@PhoneNumberRemoteDataSource]?.remove(this)
                addPhoneRequest = null
                callback(error)
            }
        }
        // The listener is added before execute so that it is registered by the time the answer
        // arrives.
        dataHandler.addListener(this, listener)
        dataHandler.execute(this, addPhoneRequest)
    }

    /** POST /api/v4/users/phone/verify; the callback gets null on success, or the error. */
    fun verifyPhoneNumber(request: VerifyPhoneNumberRequest, callback: (Throwable?) -> Unit) {
        val builder = jpRequestFactory.createBuilder("task_verify_phone_number")
        verifyPhoneRequest = ApiErrorRetrofitRequest(
            builder.key,
            builder.requestAdapter,
            object : TypeToken<UserModel>() {}.type,
            builder.apiErrorFactory,
            builder.api.verifyPhone(request)
        )
        val listener = object : SimpleDataRequest<Any>("task_verify_phone_number") {
            override fun onSuccess(data: Any) {
                dataHandler.listeners[this@PhoneNumberRemoteDataSource]?.remove(this)
                verifyPhoneRequest = null
                callback(null)
            }

            override fun onError(error: Exception) {
                super.onError(error)
                dataHandler.listeners[this@PhoneNumberRemoteDataSource]?.remove(this)
                verifyPhoneRequest = null
                callback(error)
            }
        }
        dataHandler.addListener(this, listener)
        dataHandler.execute(this, verifyPhoneRequest)
    }
}
