/*
 * Wraps one CreativeRenderer as a composable that needs only a back stack entry, fixing the
 * navigation controller, renderer map, event handler and callbacks at construction and forwarding
 * them on each call.
 */
package com.raltetia.core.compose

import androidx.compose.runtime.Composable
import app.partner.config.PartnerAppConfigMode
import offer.event.UiEvent
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class BackStackEntryRenderer(
    private val renderer: CreativeRenderer,
    private val navController: NavController,
    private val renderers: Map<Class<out CreativeRenderer>, CreativeRenderer>,
    private val eventHandler: PartnerAppConfigMode,
    private val onStateChanged: (Boolean) -> Unit,
    private val onError: (UiEvent) -> Unit
) {

    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        // Index is always 0, so this draws a single instance; RepeatedRenderer is the variant that
        // passes 0 until count.
        renderer.render(
            navController,
            renderers,
            eventHandler,
            backStackEntry,
            index = 0,
            onStateChanged,
            onError
        )
    }

}
