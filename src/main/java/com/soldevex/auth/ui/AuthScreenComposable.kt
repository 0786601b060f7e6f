/*
 * Renders the reset-password destination. It hands ResetPasswordScreen three callbacks, each
 * remembered per activity.
 */
package com.soldevex.auth.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.resetpass.coroutines.DispatchAction
import app.resetpass.coroutines.ResetPasswordScreen

class AuthScreenComposable internal constructor(
    private val activity: AuthActivity
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val onFirstScreenConfirm = remember(activity) { DispatchAction(23, activity) as () -> Unit }
        // Opens the email app, as the registration flow's SMS callback opens the messaging app.
        val onSecondScreenConfirm = remember(activity) { { try { activity.startActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_EMAIL)) } catch (e: ActivityNotFoundException) { /* No email app to open; ignored */ } } }
        // Built exactly like onFirstScreenConfirm, so the first-screen and error-screen confirms
        // run the same kind of action.
        val onErrorScreenConfirm = remember(activity) { DispatchAction(23, activity) as () -> Unit }
        // The callbacks are positional, so their order must match ResetPasswordScreen's
        // parameters.
        ResetPasswordScreen(
            Modifier,
            onFirstScreenConfirm,
            onSecondScreenConfirm,
            onErrorScreenConfirm
        )
    }
}
