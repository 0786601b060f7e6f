/*
 * Sends each reported API error to two analytics back ends, Ampli and Firebase, with the same
 * error code, request URL and HTTP status.
 */
package errorreporting

import analytics.FirebaseEventTracker
import app.analytics4.Ampli
import networkutil.callbacks.EventListener

class ApiErrorAnalytics(
    private val firebaseAnalytics: FirebaseEventTracker,
    private val ampli: Ampli
) : EventListener {
    override fun report(errorCode: Int, url: String, httpStatusCode: Int) {
        ampli.driveUpApiErrorOccurred(
            errorCode = errorCode,
            httpStatusCode = httpStatusCode,
            requestUrl = url
        )
        // Firebase receives these values under the companion's keys and the event name
        // "api_error".
        firebaseAnalytics.logEvent(
            "api_error", mapOf(
                REQUEST_URL to url,
                ERROR_CODE to errorCode,
                HTTP_STATUS to httpStatusCode
            )
        )
    }

    companion object {
        const val ERROR_CODE = "error_code"
        const val HTTP_STATUS = "http_status"
        const val REQUEST_URL = "request_url"
    }
}
