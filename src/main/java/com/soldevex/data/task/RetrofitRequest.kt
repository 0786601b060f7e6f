/*
 * Adapts a Retrofit Call into a SimpleRequest whose response comes from a RetrofitRequestCallable
 * built on this request at construction.
 */
package com.soldevex.data.task

import featureflags.RetrofitRequestCallable
import retrofit2.Call
import app.places3.Request
import app.places3.RequestKey
import java.lang.reflect.Type

open class RetrofitRequest<T>(
    key: String,
    requestKey: RequestKey?,
    type: Type,
    @JvmField val task: Call<T>
) : Request.SimpleRequest<T>(key, requestKey, type) {

    class NoAddressResults : RuntimeException()

    init {
        response = RetrofitRequestCallable(this)
    }

    /**
     * Final, so subclasses cannot skip cancelling the wrapped Call.
     */
    final override fun cancel() {
        canceled = true
        task.cancel()
    }
}
