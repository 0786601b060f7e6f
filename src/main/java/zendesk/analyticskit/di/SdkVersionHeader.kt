package zendesk.analyticskit.di

/**
 * Provides the SDK version header value.
 */
internal class SdkVersionHeader : suspend () -> String {
    override suspend operator fun invoke(): String {
        // Repeated in the UserAgentHeader string; change both versions together.
        return "1.15.0"
    }
}
