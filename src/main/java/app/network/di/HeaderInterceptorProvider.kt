/*
 * Builds a HeaderInterceptor from six header names, each paired with a suspend function that
 * yields its value. These cover JSON accept and content types, the locale's language tag, a user
 * agent, and a client name and version. The locale provider is resolved on each get(). Index only
 * chooses which user-agent function class is used.
 */
package app.network.di

import app.providers2.LocaleProvider
import app.messaging2.HeaderInterceptor
import javax.inject.Provider

class HeaderInterceptorProvider(
    @Suppress("UNUSED_PARAMETER") module: Any?,
    val localeProvider: Provider<LocaleProvider>,
    // Selects which set of header functions is used.
    val index: Int,
) : Provider<HeaderInterceptor> {

    override fun get(): HeaderInterceptor {
        // Resolved once per get(). The language tag itself is computed later, whenever
        // AcceptLanguageHeaderFunction is invoked.
        val localeProvider = localeProvider.get()
        return when (index) {
            // Index 0 and every other index build identical header sets, except that this branch
            // uses the unqualified UserAgentHeaderFunction and the other branch uses the one from
            // app.client.di.
            0 -> HeaderInterceptor(
                headers = setOf(
                    "Accept" to AcceptHeaderFunction(),
                    "Content-Type" to ContentTypeHeaderFunction(),
                    "Accept-Language" to AcceptLanguageHeaderFunction(localeProvider),
                    "User-Agent" to UserAgentHeaderFunction(),
                    "X-Zendesk-Client" to ClientHeaderFunction(),
                    "X-Zendesk-Client-Version" to ClientVersionHeaderFunction(),
                )
            )
            else -> HeaderInterceptor(
                headers = setOf(
                    "Accept" to app.network.di.AcceptHeaderFunction(),
                    "Content-Type" to app.network.di.ContentTypeHeaderFunction(),
                    "Accept-Language" to app.network.di.AcceptLanguageHeaderFunction(localeProvider),
                    "User-Agent" to app.client.di.UserAgentHeaderFunction(),
                    "X-Zendesk-Client" to app.network.di.ClientHeaderFunction(),
                    "X-Zendesk-Client-Version" to app.network.di.ClientVersionHeaderFunction(),
                )
            )
        }
    }
}
