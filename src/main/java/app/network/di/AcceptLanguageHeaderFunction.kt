/*
 * Supplies the current locale as a language tag, for example en-US, on every call.
 */
package app.network.di

import locale.LocaleProvider

class AcceptLanguageHeaderFunction(private val localeProvider: LocaleProvider) : suspend () -> String {

    override suspend fun invoke() = localeProvider.locale.toLanguageTag()
}
