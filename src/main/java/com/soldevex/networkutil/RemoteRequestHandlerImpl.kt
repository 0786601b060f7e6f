/*
 * Runs a remote call and turns any non-cancellation exception into an ApiResult.ErrorResult,
 * translating network and HTTP failures into the module's own error types, with HTTP errors
 * decoded through ApiErrorFactory.
 */
package com.soldevex.networkutil

import com.soldevex.networkutil.exceptions.NetworkException
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.serialization.SerializationException
import logging.AppLogger
import retrofit2.HttpException

internal class RemoteRequestHandlerImpl @Inject constructor(
	private val apiErrorFactory: ApiErrorFactory,
) : RemoteRequestHandler {

	override suspend fun doApiCall(key: String, function: suspend () -> Any?): ApiResult<Any?> = doJpApiCall(key) { function() }

	override suspend fun <T> doJpApiCall(key: String, function: suspend () -> T): ApiResult<T> {
		val result =
			try {
				ApiResult.SuccessResult(function.invoke())
			} catch (e: CancellationException) {
				// Cancellation is rethrown so the calling coroutine still stops.
				throw e
			} catch (e: Exception) {
				ApiResult.ErrorResult(e)
			}
		return when (result) {
			is ApiResult.SuccessResult -> result
			is ApiResult.ErrorResult -> {
				val error = result.error
				// Socket-level types must be matched before IOException, since all three are
				// IOException subclasses.
				when (error) {
					is SocketException, is SocketTimeoutException, is UnknownHostException -> ApiResult.ErrorResult(
						com.soldevex.networkutil.exceptions.SocketException()
					)

					is IOException -> ApiResult.ErrorResult(NetworkException())
					is SerializationException -> {
						AppLogger.error(
							RemoteRequestHandler.ParseResponseException(
								"Failed parsing response with key $key " +
									"(${error.javaClass.name}/${(error as Exception).message})", error
							)
						)
						// Serialization failures are logged with the key and returned unchanged.
						result
					}

					is HttpException -> try {
						// An HttpException without a response throws here and falls back to the
						// original error.
						val apiResponse = error.response()!!
						ApiResult.ErrorResult(
							apiErrorFactory.createException(key, apiResponse)
						)
					} catch (ex: Exception) {
						AppLogger.error(ex)
						result
					}

					else -> {
						AppLogger.error(error)
						// Any other exception is logged and passed on as is.
						result
					}
				}
			}
		}
	}
}
