package com.raltetia.core.compose

import androidx.compose.runtime.Composable
import app.partner.config.PartnerAppConfigMode
import offer.event.UiEvent
import z3.B_2
import z3.U_2

interface CreativeRenderer {
    @Composable
    fun render(
        navController: U_2,
        renderers: Map<Class<out CreativeRenderer>, CreativeRenderer>,
        eventHandler: PartnerAppConfigMode?,
        backStackEntry: B_2,
        index: Int,
        onStateChanged: (Boolean) -> Unit,
        onError: (UiEvent) -> Unit
    )
}
