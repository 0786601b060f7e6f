/*
 * Runs a no-body Retrofit call and throws HttpException unless its raw response is 2xx.
 */
package app.network.apierror

import retrofit2.HttpException
import retrofit2.Response

suspend fun await(function: suspend () -> Response<Unit>) {
    val response = function()
    if (!response.raw().isSuccessful) {
        throw HttpException(response)
    }
}
