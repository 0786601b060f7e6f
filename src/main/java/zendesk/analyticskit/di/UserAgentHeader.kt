package zendesk.analyticskit.di

import android.os.Build

/**
 * Provides the header value naming the SDK version and the Android release.
 */
internal class UserAgentHeader : suspend () -> String {
    override suspend operator fun invoke(): String {
        // The version here repeats SdkVersionHeader's value; change both together.
        return "Zendesk-SDK/%s Android/%s Variant/Messaging".format("1.15.0", Build.VERSION.RELEASE)
    }
}
