/*
 * Suspending function object that returns the JSON media type string on every call.
 */
package zendesk.analyticskit.di

internal class AcceptJsonHeader : suspend () -> String {
    override suspend operator fun invoke(): String {
        return "application/json"
    }
}
