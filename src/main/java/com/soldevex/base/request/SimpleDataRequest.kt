/*
 * Routes each DataResponse that reaches onResult into the overridable hooks onSuccess or onError
 * for a request built from the constructor's key. Serialization errors, and anything that fails on
 * the success path, are wrapped with the request key and logged through logException before
 * onError receives the original exception.
 */
package com.soldevex.base.request

import advertising.logException
import api.PublicApiBase
import app.places3.DataResponse
import kotlinx.serialization.SerializationException
import app.places3.Request
import app.places3.ResultCallback

open class SimpleDataRequest<T>(key: String) : PublicApiBase<T>(key), ResultCallback<T> {
    init {
        // Points the inherited delegate at this instance, which implements ResultCallback.
        delegate = this
    }

    override fun onRequest(request: Request<T>) {
    }

    override fun onResult(dataResponse: DataResponse) {
        @Suppress("UNCHECKED_CAST")
        val request: Request<T> = dataResponse.request as Request<T>
        val e = dataResponse.error as Exception?
        if (e != null) {
            // Only serialization errors are wrapped and logged; other errors go straight to
            // onError.
            if (e is SerializationException) {
                val newE = ParseResponseException(
                    "Failed parsing response with key ${request.key} (${e.javaClass.name}/${e.message})",
                    e
                )
                logException(newE)
            }
            // The original exception is passed on, not the wrapper.
            onError(e)
        } else {
            try {
                // Void and Unit requests carry no payload, so null data passes through; for other
                // types !! turns null data into an NPE that the catch below handles.
                if (request.type == Void::class.java || request.type == Unit::class.java) {
                    @Suppress("UNCHECKED_CAST")
                    onSuccess(dataResponse.data as T)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    onSuccess(dataResponse.data!! as T)
                }
            } catch (e: Exception) {
                // This catches that NPE and anything thrown by an overriding onSuccess, so onError
                // can run after onSuccess has started.
                val newE = SilentSuccessException(
                    "Silently failed success with key ${request.key} (${e.javaClass.name}/${e.message})",
                    e
                )
                logException(newE)
                onError(e)
            }
        }
    }

    open fun onSuccess(data: T) {
    }

    open fun onError(error: Exception) {
        // Without an override, errors are only printed.
        error.printStackTrace()
    }

    class SilentSuccessException(message: String, cause: Throwable) : RuntimeException(message, cause)
    class ParseResponseException(message: String, cause: Throwable) : RuntimeException(message, cause)
}
