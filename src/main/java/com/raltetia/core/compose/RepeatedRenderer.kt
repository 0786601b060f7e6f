/*
 * Renders the same CreativeRenderer count times in a top-aligned vertical column for one back
 * stack entry, giving each repetition its zero-based index while all of them share the
 * constructor's navigation controller, renderer map, event handler and callbacks.
 */
package com.raltetia.core.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.partner.config.PartnerAppConfigMode
import offer.event.UiEvent
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class RepeatedRenderer(
    private val count: Int,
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
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top
        ) {
            // With count 3 the renderer is called with indices 0, 1 and 2; a count of zero or
            // below leaves the column empty.
            repeat(count) { index ->
                renderer.render(
                    navController,
                    renderers,
                    eventHandler,
                    backStackEntry,
                    index,
                    onStateChanged,
                    onError
                )
            }
        }
    }

}
