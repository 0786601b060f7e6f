/*
 * Adds a USER_PSEUDO_ID header holding the stored token to each outgoing request, and sends
 * requests unchanged when no token is stored.
 */
package app.network

import networkutil.callbacks.PreferenceStore
import okhttp3.Interceptor
import okhttp3.Response

class PseudoIdInterceptor(private val preferenceStorage: PreferenceStore) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        if(preferenceStorage.token != null){
            // addHeader appends, so an existing USER_PSEUDO_ID header on the request stays
            // alongside this one.
            builder.addHeader("USER_PSEUDO_ID",preferenceStorage.token ?: "")
        }

        return chain.proceed(builder.build())
    }
}
