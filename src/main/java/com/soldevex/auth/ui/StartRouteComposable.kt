package com.soldevex.auth.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import route.TabContent
import belritec.styles.StyleCatalog

class StartRouteComposable internal constructor(
    private val activity: AuthActivity,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The reset-password callback goes through the nav controller and is rebuilt only when the
        // controller instance changes.
        val onLinkExpired = remember(navController) { { navController.navigate(TabContent.ResetPassword.route) } }
        activity.RegistrationContent(
            StyleCatalog.defaultStyle,
            onLinkExpired
        )
    }
}
