package com.soldevex.auth.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import belritec.styles.StyleCatalog

class SecondRouteComposable internal constructor(
    private val activity: AuthActivity
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // With no keys, this callback is created once for as long as the destination stays
        // composed. It holds no activity or controller and does nothing.
        val onLinkExpired = remember { {} }
        activity.RegistrationContent(
            StyleCatalog.infoStyle,
            onLinkExpired
        )
    }
}
