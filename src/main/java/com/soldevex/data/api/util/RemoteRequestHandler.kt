/*
 * Runs a suspending API call and wraps its outcome in ApiResult, mapping failures to the
 * exceptions callers expect. Cancellation is rethrown so coroutine cancellation still propagates.
 * I/O failures become a NetworkException, and HTTP errors become whatever
 * ApiErrorFactory.createException returns. Other failures are only logged and keep their original
 * error.
 */
package com.soldevex.data.api.util

import apiresult.ApiResult
import com.google.gson.JsonSyntaxException
import com.soldevex.data.task.RetrofitRequest
import java.io.IOException
import java.util.concurrent.CancellationException
import logging.AppLogger
import retrofit2.HttpException

class RemoteRequestHandler(private val apiErrorFactory: ApiErrorFactory) {

    suspend fun  <T> doJpApiCall(
        key: String,
        call: suspend () -> T
    ): ApiResult<T> {
       var result: ApiResult<T> =  try {
            ApiResult.Success(call())
        } catch (e: CancellationException) {
           throw e
        } catch (e: Exception) {
            ApiResult.Failure(e as Throwable)
        }

        if (result is ApiResult.Failure) {
            when(result.error) {
                is IOException -> {
                    // The original IOException is discarded and only the NetworkException is kept.
                    result = ApiResult.Failure(RetrofitRequest.NetworkException())
                }
                is JsonSyntaxException -> {
                    // The parse failure is logged with the key, but the result still carries the
                    // original JsonSyntaxException.
                    val message = "Failed parsing response with key $key (${result.error::class.java.name}/${result.error.message})"
                    val t = ParseResponseException(message, result.error)
                    AppLogger.logException(t)
                }
                is HttpException -> {
                    // convert the HTTP error response into an API exception
                    try {
                        // If this or createException throws, the failure is logged and the
                        // original HttpException stays in the result.
                        val response = (result.error as HttpException).response()!!
                        val exception = apiErrorFactory.createException(key, response)
                        result = ApiResult.Failure(exception)
                    } catch (e: Exception) {
                        AppLogger.logException(e)
                    }
                }
                else -> {
                    // Any other exception is logged and returned unchanged.
                    AppLogger.logException(result.error)
                }
            }
        }

        return result
    }

    internal class ParseResponseException(message: String, cause: Throwable) :
        RuntimeException(message, cause)
}
