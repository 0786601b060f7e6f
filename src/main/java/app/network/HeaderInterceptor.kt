package app.network

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds each named header to every request. The values are suppliers, asked again on each request
 * (OkHttp runs interceptors on its own threads, so waiting for a supplier here blocks only that
 * call), so a value that changes, such as the locale, reaches the next request.
 */
class HeaderInterceptor(private val headers: Set<Pair<String, suspend () -> String>>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        headers.forEach { (name, value) ->
            builder.header(name, runBlocking { value() })
        }
        return chain.proceed(builder.build())
    }
}
