/*
 * Turns on WebView dark rendering only in night mode, using one of two feature-flagged strategies.
 * In day mode, or with neither flag on, the settings stay untouched.
 */
package app.ui5

import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.webkit.WebView
import app.collect.FeatureFlags

internal fun WebView.applyForceDark() {
    when (resources.configuration.uiMode and UI_MODE_NIGHT_MASK) {
        UI_MODE_NIGHT_YES -> when {
            // Checked first, so it wins when both flags are on; if the check before the call
            // fails, this throws instead of falling back to FORCE_DARK.
            FeatureFlags.isEnabled("ALGORITHMIC_DARKENING") -> {
                val webSettings = settings
                if (!q4.j.d.d()) {
                    throw UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK")
                }
                androidx.webkit.WebSettingsCompat.a(webSettings).a()
            }

            FeatureFlags.isEnabled("FORCE_DARK") -> {
                val webSettings = settings
                val forceDarkFeature = q4.j.f
                // One of two calls applies, and when neither condition holds this throws instead
                // of leaving dark mode off.
                if (forceDarkFeature.c()) {
                    Hn.a_2.g(webSettings)
                } else {
                    if (!forceDarkFeature.d()) {
                        throw UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK")
                    }
                    androidx.webkit.WebSettingsCompat.a(webSettings).c()
                }
            }
        }
    }
}
