/*
 * Contract for running a keyed remote call and getting back an ApiResult instead of an exception.
 */
package com.soldevex.networkutil

interface RemoteRequestHandler {
	suspend fun doApiCall(key: String, function: suspend () -> Any?): ApiResult<Any?>
	suspend fun <T> doJpApiCall(key: String, function: suspend () -> T): ApiResult<T>
	class ParseResponseException(msg: String, throwable: Throwable) : RuntimeException(msg, throwable)
}
