package zendesk.analyticskit.di

/**
 * Provides the SDK name header value.
 */
internal class SdkNameHeader : suspend () -> String {
    override suspend operator fun invoke(): String {
        // Constant value, so any instance returns the same name.
        return "mobile/android/sdk/messaging"
    }
}
