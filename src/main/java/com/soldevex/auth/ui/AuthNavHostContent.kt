/*
 * Chooses what the auth activity shows from its launch intent. Each composition resolves ROUTE
 * into activity.startDestination. The consent-wall route shows ConsentWallScreen, or finishes the
 * activity at once when KEY_CONSENT_WALL_MODEL is missing. Any other route builds a NavHost with
 * three destinations and starts it at that route. Those destinations receive the activity, and one
 * of them also gets the nav controller. They render either AuthActivity.RegistrationContent with
 * different styles or the reset-password screen.
 */
package com.soldevex.auth.ui

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.account.ConsentWallModel
import app.consent.wall.ConsentWallScreen
import theme.AppColors
import route.TabContent

class AuthNavHostContent internal constructor(
    private val activity: AuthActivity
) {

    @Composable
    operator fun invoke() {
        val navController = rememberNavController()
        val intent: Intent? = activity.intent

        // Reassigned on every composition. A missing ROUTE extra, or one that is not a TabContent,
        // falls back to TabContent.Start.
        activity.startDestination = intent
            ?.getSerializableExtra(AuthActivity.ROUTE)
            ?.let { it as? TabContent }
            ?: TabContent.Start

        // Compares route strings rather than TabContent instances.
        if (activity.startDestination.route == TabContent.ConsentWall.route) {
            val consentWallModel = activity.intent
                .getParcelableExtra<ConsentWallModel>(AuthActivity.KEY_CONSENT_WALL_MODEL)

            if (consentWallModel == null) {
                // Finishing without setResult means the caller's contract parses (RESULT_CANCELED,
                // null).
                activity.finish()
            } else {
                // Hands the wall's result code and model back to the caller, then closes.
                val onBackIconClick: (Int, ConsentWallModel?) -> Unit = remember(activity) {
                    { result, data ->
                        activity.setResult(result, Intent().putExtra(AuthActivity.KEY_DATA, data))
                        activity.finish()
                    }
                }
                ConsentWallScreen(
                    Modifier,
                    consentWallModel,
                    true,
                    onBackIconClick
                )
            }
        } else {
            // This must equal one of the three routes registered in builder, or NavHost has no
            // destination to start from.
            val startDestination = activity.startDestination.route
            val modifier = Modifier.background(AppColors.Surface.primary)
                .windowInsetsPadding(WindowInsets.statusBars)
            // Keyed on the activity and the controller, so the graph is built once rather than on
            // every recomposition.
            val builder: NavGraphBuilder.() -> Unit = remember(activity, navController) {
                {
                    // The Start route and the SignInEmailRoute route both render
                    // RegistrationContent. Only the second receives navController, which it uses
                    // to move on to ResetPassword.
                    composable(TabContent.Start.route) { SecondRouteComposable(activity)(this, it) }
                    composable(TabContent.SignInEmailRoute("").route) { StartRouteComposable(activity, navController)(this, it) }
                    composable(TabContent.ResetPassword.route) { AuthScreenComposable(activity)(this, it) }
                }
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
