/*
 * Adds a fixed list of headers to every request passing through it. addHeader appends, so a header
 * that is already present keeps its value and gains a second one.
 */
package api.client

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

internal class HeaderInterceptor(private vararg val headers: Pair<String, String>) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = with(chain as RealInterceptorChain) {
            request().newBuilder().apply {
                headers.forEach {
                    addHeader(it.first, it.second)
                }
            }
        }
        return chain.proceed(request.build())
    }
}
