/*
 * Suspending function object that returns the fixed JSON media type string on every call.
 */
package zendesk.analyticskit.di

internal class ContentTypeJsonHeader : suspend () -> String {
    override suspend operator fun invoke(): String {
        return "application/json"
    }
}
