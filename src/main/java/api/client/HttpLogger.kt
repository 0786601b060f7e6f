/*
 * Sends each OkHttp log line to logInfo under the tag "ServerAPI".
 */
package api.client

import advertising.logInfo
import okhttp3.logging.HttpLoggingInterceptor

internal class HttpLogger : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        logInfo("ServerAPI", message)
    }
}
