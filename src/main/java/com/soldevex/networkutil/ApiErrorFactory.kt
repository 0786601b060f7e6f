/*
 * Turns a failed Retrofit response into a RuntimeException. createException reads the app-status
 * header through versionCheck, has parseApiError decode the error body by trying four body formats
 * in a fixed order, reports the error code, request path and HTTP status to networkAnalytics, and
 * returns the version-check result or an ApiException around the parsed error. Any exception on
 * that path, including a body that no decoder accepts, is logged and replaced by a
 * RetrofitException built from the HTTP status and the error body.
 */
package com.soldevex.networkutil

import networkutil.callbacks.EventListener
import android.net.Uri
import com.soldevex.networkutil.exceptions.ApiException
import com.soldevex.networkutil.exceptions.RetrofitException
import com.soldevex.networkutil.utils.VersionCheck
import api.errors.ApiError
import api.errors.ApiErrorAuth
import api.errors.ApiErrorData
import api.errors.ApiErrorV5
import api.errors.ApiErrorValidations
import kotlinx.serialization.json.Json
import logging.AppLogger
import retrofit2.Response
import uri.UriParser

class ApiErrorFactory(
	private val json: Json,
	private val versionCheck: VersionCheck,
	private val networkAnalytics: EventListener,
	uriParser: UriParser
) {

	fun createException(key: String, apiResponse: Response<*>): RuntimeException {
		return try {
			// A null result means no version exception applies; the check runs first, but its
			// result is lost if parsing below throws.
			val updateRequired = versionCheck.checkVersionStatus(apiResponse.raw().header("app-status"))
			val apiError = parseApiError(key, apiResponse)
			val path = Uri.parse(apiResponse.raw().request.url.toString())?.path ?: ""
			networkAnalytics.report(apiError.code, path, apiResponse.raw().code)

			// A non-null version-check result wins over the parsed error, which has still been
			// reported.
			updateRequired ?: ApiException(apiError)
		} catch (unlikely: Exception) {
			AppLogger.error(unlikely)
			RetrofitException(apiResponse.raw().code, apiResponse.errorBody())
		}
	}

	@Throws(ParseApiErrorException::class)
	private fun parseApiError(key: String, apiResponse: Response<*>): ApiError {
		// A response without an error body fails here, and createException then falls back to
		// RetrofitException.
		val errorBody = apiResponse.errorBody()!!
		// The body is peeked once, so it stays unread for the fallback exception, and the same
		// string is handed to every decoder below.
		val responseBody = errorBody.source().peek().readString(errorBody.contentType()?.charset() ?: Charsets.UTF_8)
		// Try each known error body format in turn
		var apiError = createFromErrorData(json, responseBody)
		// Each later decoder runs only when every earlier one returned null, so the first format
		// that decodes wins.
		if (apiError == null) {
			apiError = createFromValidation(json, responseBody)
		}
		if (apiError == null) {
			apiError = createFromV5(json, responseBody)
		}
		if (apiError == null) {
			apiError = createFromAuth(json, responseBody)
		}
		val code = apiResponse.raw().code
		// Generic error codes on an HTTP 401 become 1001
		if (apiError != null && (apiError.code == 0 || apiError.code == 1000) && code == 401) {
			apiError.code = 1001
		}
		if (apiError == null) {
			throw ParseApiErrorException("Failed parsing response with key: $key , code: $code, raw: $errorBody")
		}
		val rid = apiResponse.raw().header("x-request-id")
		if (!rid.isNullOrBlank()) {
			// The error is rebuilt with the request id as its last argument; a missing or blank
			// header keeps the parsed value.
			apiError = ApiError(apiError.code, apiError.title, apiError.message, apiError.identifier, apiError.meta, rid)
		}
		return apiError
	}

	private fun createFromErrorData(json: Json, responseBody: String): ApiError? =
		try {
			val apiErrorData = json.decodeFromString(ApiErrorData.serializer(), responseBody).data
			// A body without data yields null so the next format is tried; a missing code becomes
			// 1000, and title is preferred over message.
			if (apiErrorData != null) {
				ApiError(
					apiErrorData.code ?: 1000, null, apiErrorData.title ?: apiErrorData.message, apiErrorData.identifier, null, null
				)
			} else null
		} catch (t: Throwable) {
			AppLogger.log("parse error" + t.message)
			null
		}

	private fun createFromValidation(json: Json, responseBody: String): ApiError? = try {
		json.decodeFromString(ApiErrorValidations.serializer(), responseBody).run {
			val validations = this.meta
			// Each field maps to its first message, or to an empty string when it has none.
			val meta = validations?.mapValues {
				it.value?.firstOrNull()?.message.orEmpty()
			}
			var message = ""
			var errorMessage = this.message
			// All validation messages joined by spaces replace the top-level message, e.g.
			// "Invalid" and "Required" give "Invalid Required"; if they hold no text, the
			// top-level message is kept.
			if (!validations.isNullOrEmpty()) {
				validations.forEach { (_, value) ->
					value?.forEach {
						message += it.message + " "
					}
				}
				if (message.trim().isNotEmpty()) {
					errorMessage = message.trim()
				}
			}
			ApiError(error, null, errorMessage, null, meta, null)
		}
	} catch (t: Throwable) {
		AppLogger.log("parse error" + t.message)
		null
	}

	private fun createFromV5(json: Json, responseBody: String): ApiError? = try {
		json.decodeFromString(ApiErrorV5.serializer(), responseBody).run {
			ApiError(error, null, message, null, meta?.mapValues { it.value.orEmpty() }, null)
		}
	} catch (t: Throwable) {
		AppLogger.log("parse error" + t.message)
		null
	}

	private fun createFromAuth(json: Json, responseBody: String): ApiError? = try {
		json.decodeFromString(ApiErrorAuth.serializer(), responseBody).run {
			// Auth-format errors always get code 1000, which parseApiError turns into 1001 on an
			// HTTP 401.
			ApiError(1000, errorDescription, message ?: error, null, null, null)
		}
	} catch (t: Throwable) {
		AppLogger.log("parse error" + t.message)
		null
	}


	class ParseApiErrorException : Exception {
		constructor() : super() {}
		constructor(errorMessage: String) : super(errorMessage) {}
	}
}
