package com.soldevex.auth.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalView
import app.registration.screen.LocalResources
import app.ui.effects.applyStatusBarColor
import app.searchparking.theme.StatusColors

class AuthRootContent internal constructor(
    private val activity: AuthActivity
) {
    @Composable
    operator fun invoke() {
        val view = LocalView.current
        // The status bar colour (the MFA screen's too) is applied each time this composes.
        applyStatusBarColor(activity, view, StatusColors.successColor)

        // Every screen under the nav host can read the activity's dialogHandler through
        // LocalResources.
        CompositionLocalProvider(LocalResources provides activity.dialogHandler) {
            AuthNavHostContent(activity)()
        }
    }
}
