/*
 * Returns the provider's locale as a BCP 47 tag, such as en-US, read again on each call.
 */
package zendesk.analyticskit.di

import locale.LocaleProvider

internal class LocaleTagHeader(private val locale: LocaleProvider) : suspend () -> String {
    override suspend operator fun invoke(): String {
        return locale.locale.toLanguageTag()
    }
}
