/*
 * Defines the composable contract each creative renderer implements, taking navigation, the
 * class-keyed renderer map, the current back stack entry, a position index and state and error
 * callbacks.
 */
package com.raltetia.core.compose

import androidx.compose.runtime.Composable
import app.partner.config.PartnerAppConfigMode
import offer.event.UiEvent
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

interface CreativeRenderer {
    @Composable
    fun render(
        navController: NavController,
        renderers: Map<Class<out CreativeRenderer>, CreativeRenderer>,
        eventHandler: PartnerAppConfigMode?,
        backStackEntry: NavBackStackEntry,
        index: Int,
        onStateChanged: (Boolean) -> Unit,
        onError: (UiEvent) -> Unit
    )
}
