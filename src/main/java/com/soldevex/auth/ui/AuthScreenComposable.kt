package com.soldevex.auth.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.callbacks.ThunkInvoker
import functions.ActivityTasks
import app.resetpass.coroutines.ResetPasswordScreen
import z3.I_2

/**
 * Destination content for the reset-password screen. Its three confirm callbacks are remembered
 * per activity, so they stay stable across recompositions.
 */
class AuthScreenComposable internal constructor(
    private val activity: AuthActivity
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val onFirstScreenConfirm = remember(activity) { I_2(1, activity) }
        val onSecondScreenConfirm = remember(activity) { ThunkInvoker(24, activity) }
        val onErrorScreenConfirm = remember(activity) { ActivityTasks(28, activity) }
        ResetPasswordScreen(
            null,
            onFirstScreenConfirm,
            onSecondScreenConfirm,
            onErrorScreenConfirm
        )
    }
}
