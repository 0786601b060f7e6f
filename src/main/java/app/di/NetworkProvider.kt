/*
 * Dagger factory with two products chosen by kind. Kind 0 creates the HelpCenterService from a
 * provided Retrofit and passes it through NullGuards before returning it. Any other kind builds an
 * HttpClient with two interceptors: an ApiKeyInterceptor over a fixed set of named headers, then
 * the header factory's own interceptor. The dependency must match the kind, a Retrofit provider
 * for 0 and a HeaderFactoryProvider for the rest, or a cast fails.
 */
package app.di

import guard.NullGuards
import headers.AcceptHeader
import headers.AcceptLanguageHeader
import headers.ClientHeader
import headers.ClientVersionHeader
import headers.ContentTypeHeader
import headers.HeaderFactory
import headers.HeaderFactoryProvider
import headers.UserAgentHeader
import httpclient.HttpClient
import httpclient.Interceptor
import dagger.internal.Factory
import javax.inject.Provider
import interception.ApiKeyInterceptor
import restclient.Retrofit
import service.HelpCenterService

class NetworkProvider(
    module: Any?,
    val dependency: Provider<*>,
    val kind: Int,
) : Factory<Any> {

    override fun get(): Any = when (kind) {
        0 -> {
            val retrofit = dependency.get() as Retrofit
            val service = retrofit.create(HelpCenterService::class.java)
            NullGuards.requireProvided(service)
            service
        }

        else -> {
            // The provider itself is cast to HeaderFactoryProvider, not just its result, so a
            // plain Provider here throws ClassCastException.
            val headerFactory = (dependency as HeaderFactoryProvider).get() as HeaderFactory
            val builder = HttpClient.Builder()
            val headers = setOf(
                "Accept" to AcceptHeader(1, null),
                "Content-Type" to ContentTypeHeader(1, null),
                "Accept-Language" to AcceptLanguageHeader(headerFactory, null),
                "User-Agent" to UserAgentHeader(1, null),
                "X-Zendesk-Client" to ClientHeader(1, null),
                "X-Zendesk-Client-Version" to ClientVersionHeader(1, null),
            )
            // The loop adds interceptors in array order, so ApiKeyInterceptor is registered before
            // headerFactory.interceptor.
            val interceptors = arrayOf<Interceptor>(ApiKeyInterceptor(headers), headerFactory.interceptor)
            for (item in interceptors) {
                builder.addInterceptor(item)
            }
            HttpClient(builder)
        }
    }

}
