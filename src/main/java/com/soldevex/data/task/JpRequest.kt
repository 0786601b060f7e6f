/*
 * Extends RetrofitRequest with an exposed ApiErrorFactory and a nested unchecked ApiException that
 * carries an ApiError.
 */
package com.soldevex.data.task

import com.soldevex.networkutil.ApiErrorFactory
import api.errors.ApiError
import retrofit2.Call
import app.places3.RequestKey as RequestListener
import java.lang.reflect.Type

open class JpRequest<T>(
    key: String,
    listener: RequestListener?,
    type: Type,
    val apiErrorFactory: ApiErrorFactory,
    task: Call<T?>
) : RetrofitRequest<T?>(key, listener, type, task) {

    class ApiException(val apiError: ApiError) : RuntimeException()
}
