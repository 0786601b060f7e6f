/*
 * Turns a failed Retrofit response into an ApiError or a runtime exception for the request layer.
 * The body is read once as text and decoded against four error formats in turn until
 * ApiErrorConverter produces an error. The error code is then adjusted for 401 responses and
 * tagged with the request id. createException runs the app version check first, parses the error,
 * reports it to Amplitude and Firebase, and picks which exception to return.
 */
package com.soldevex.data.api.util

import amplitude.trackApiError
import app.analytics5.AnalyticsLogConfigurator as AmplitudeAnalytics
import analytics.FirebaseEventTracker as FirebaseAnalyticsTracker
import android.net.Uri
import api.errors.ApiError
import api.errors.ApiErrorAuth as ApiErrorBody
import api.errors.ApiErrorV5 as ApiErrorBodyV1
import api.errors.ApiErrorValidations as ApiErrorBodyV2
import apierror.ApiErrorConverter
import api.errors.ApiErrorData as ApiErrorEnvelope
import com.soldevex.data.manager.VersionCheck
import com.soldevex.data.task.JpRequest
import com.soldevex.data.task.RetrofitRequest
import kotlinx.serialization.json.Json
import logging.AppLogger
import uri.UriParser
import retrofit2.Response

class ApiErrorFactory(
    private val json: Json,
    private val versionCheck: VersionCheck,
    private val firebaseAnalytics: FirebaseAnalyticsTracker,
    private val amplitudeAnalytics: AmplitudeAnalytics,
    uriParser: UriParser
) {
    /**
     * Throws ParseApiErrorException when none of the four formats yields an error, and a
     * NullPointerException when the response has no error body. createException catches both.
     */
    fun parseError(key: String, response: Response<*>): ApiError {
        val errorBody = response.errorBody()!!
        // The body is peeked once into text and reused for every decode attempt, leaving the
        // OkHttp response body unconsumed for later readers.
        val text = errorBody.source().peek().readString(errorBody.contentType()?.charset() ?: Charsets.UTF_8)
        val apiErrorEnvelope: ApiErrorEnvelope? = try {
            json.decodeFromString<ApiErrorEnvelope>(text)
        } catch (t: Throwable) {
            AppLogger.logWarning("parse error", t.localizedMessage ?: t.message.toString())
            null
        }

        // The envelope's nested data is tried first. Each later format is decoded only while no
        // error has been produced, so the first match wins.
        var error = ApiErrorConverter.convert(apiErrorEnvelope?.data)

        if (error == null) {
            val apiErrorBodyV2 = try {
                json.decodeFromString<ApiErrorBodyV2>(text)
            } catch (t: Throwable) {
                AppLogger.logWarning("parse error", t.localizedMessage ?: t.message.toString())
                null
            }

            error = ApiErrorConverter.convert(apiErrorBodyV2)
        }

        if (error == null) {
            val apiErrorBodyV1 = try {
                json.decodeFromString<ApiErrorBodyV1>(text)
            } catch (t: Throwable) {
                AppLogger.logWarning("parse error", t.localizedMessage ?: t.message.toString())
                null
            }

            error = ApiErrorConverter.convert(apiErrorBodyV1)
        }

        if (error == null) {
            val apiErrorBody = try {
                json.decodeFromString<ApiErrorBody>(text)
            } catch (t: Throwable) {
                AppLogger.logWarning("parse error", t.localizedMessage ?: t.message.toString())
                null
            }

            error = ApiErrorConverter.convert(apiErrorBody)
        }

        val code = response.code()

        // Error codes 0 and 1000 on an HTTP 401 become code 1001
        if (error?.code == 0 || error?.code == 1000) {
            if (code == 401) {
                // For example, code 0 or 1000 with HTTP 401 becomes 1001, while code 1000 with
                // HTTP 403 keeps 1000.
                error?.code = 1001
            }
        }

        if (error == null) {
            throw ParseApiErrorException("Failed parsing response with key: $key , code: $code, raw: $text")
        } else {
            // Attach the x-request-id header to the error when the API sends one.
            val requestId = response.raw().header("x-request-id")
            // A missing or blank header leaves the parsed error unchanged.
            return if (!requestId.isNullOrBlank()) error.copy(requestId = requestId) else error
        }
    }

    /**
     * Always returns an exception rather than throwing. Any failure while parsing or tracking
     * falls back to the version exception when there is one, else to a RetrofitException carrying
     * the HTTP status and error body.
     */
    fun createException(key: String, response: Response<*>): RuntimeException {
        val raw = response.raw()
        val statusCode = raw.code
        var versionCheckException: RuntimeException? = null

        return try {
            // The version check runs before parsing, so its exception is still returned if a later
            // step throws.
            versionCheckException = versionCheck.checkVersion(raw.header("app-status"))
            val apiError = parseError(key, response)

            val url = raw.request.url.toString()
            val uri: Uri? = Uri.parse(url)
            val path = uri?.path.orEmpty()

            amplitudeAnalytics.client.trackApiError(
                statusCode,
                path,
                apiError.code,
            )

            firebaseAnalytics.logEvent(
                "api_error",
                mapOf(
                    "request_url" to path,
                    "error_code" to apiError.code,
                    "http_status" to statusCode,
                )
            )

            // A version-check exception takes priority over the parsed API error, even though the
            // error was still tracked.
            versionCheckException ?: JpRequest.ApiException(apiError)
        } catch (e: Exception) {
            AppLogger.logException(e)

            versionCheckException ?: com.soldevex.networkutil.exceptions.RetrofitException(statusCode, response.errorBody())
        }
    }

    /**
     * Signals that no known error format matched. createException catches it, logs it and falls
     * back.
     */
    internal class ParseApiErrorException : Exception {
        constructor() : super()
        constructor(detailMessage: String?) : super(detailMessage)
    }
}
