/*
 * Outcome of a remote call: either the returned value or the thrown error.
 */
package com.soldevex.networkutil

sealed class ApiResult<out T> {
	data class SuccessResult<out T>(val value: T) : ApiResult<T>()
	data class ErrorResult(val error: Throwable) : ApiResult<Nothing>()
}
