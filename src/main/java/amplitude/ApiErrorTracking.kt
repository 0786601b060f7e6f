package amplitude

import app.analytics4.Ampli

/** Tracks a failed API call on the tracking plan: the HTTP status, the request path and the API's error code. */
fun Ampli.trackApiError(httpStatusCode: Int, requestPath: String, errorCode: Int) {
    driveUpApiErrorOccurred(errorCode = errorCode, httpStatusCode = httpStatusCode, requestUrl = requestPath)
}
