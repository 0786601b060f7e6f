package app.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * An application interceptor that forcibly corrects the status code of responses with
 * status code {@code 204} or {@code 205} into {@code 200}, keeping the original body.
 */
class NoContentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        when (response.code) {
            204, 205 -> {
                // Headers and body are copied from the original response. Every status other than
                // 204 or 205 passes through unchanged.
                return response.newBuilder()
                        .code(200)
                        .body(response.body)
                        .build()
            }
        }
        return response
    }
}
