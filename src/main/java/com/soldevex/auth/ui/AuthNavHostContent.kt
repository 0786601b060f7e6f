package com.soldevex.auth.ui

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.account.ConsentWallModel
import app.consent.wall.ConsentWallScreen
import graph.GraphBuilders
import handlers.ConsentHandlers
import palette.Palette
import belritec.styles.AlertStyles
import belritec.styles.Provider
import s0.E0_2
import s0.H0_2

class AuthNavHostContent internal constructor(
    private val activity: AuthActivity
) {

    @Composable
    operator fun invoke() {
        val navController = rememberNavController()
        val intent: Intent? = activity.intent

        // Reassigned on every composition. A missing ROUTE extra, or one that is not a Provider,
        // falls back to AlertStyles.Start.
        activity.startDestination = intent
            ?.getSerializableExtra(AuthActivity.ROUTE)
            ?.let { it as? Provider<*> }
            ?: AlertStyles.Start

        // The consent wall is drawn without a NavHost. If KEY_CONSENT_WALL_MODEL is missing, the
        // activity finishes instead of rendering.
        if (activity.startDestination.route == AlertStyles.ConsentWall.route) {
            val consentWallModel = activity.intent
                .getParcelableExtra<ConsentWallModel>(AuthActivity.KEY_CONSENT_WALL_MODEL)

            if (consentWallModel == null) {
                activity.finish()
            } else {
                val onBackIconClick = remember(activity) { ConsentHandlers(2, activity) }
                ConsentWallScreen(
                    Modifier,
                    consentWallModel,
                    true,
                    onBackIconClick
                )
            }
        } else {
            val startDestination = activity.startDestination.route
            val modifier = H0_2.a(
                Modifier.background(Palette.Background.primary),
                E0_2.a_2.c(currentComposer).f
            )
            // The graph builder is rebuilt only when the activity or the nav controller instance
            // changes.
            val builder = remember(activity, navController) {
                GraphBuilders(18, activity, navController)
            }

            NavHost(
                navController,
                startDestination,
                modifier,
                builder = builder
            )
        }
    }
}
