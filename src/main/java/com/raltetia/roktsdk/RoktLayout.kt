package com.raltetia.roktsdk

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.raltetia.roktsdk.ui.RoktScreen
import app.partner.config.ColorMode
import app.partner.config.PartnerAppConfigMode

//region RoktLayout
/**
 * Composable function that embeds the Rokt layout identified by [viewName].
 * @param sdkTriggered Whether the layout was triggered by the SDK
 * @param viewName The name of the view to show
 * @param modifier The modifier to apply to the root composable
 * @param config Optional configuration; its color mode is applied to the layout
 * @param onUnload The callback to be invoked with the reason when the view is unloaded
 * @param onEvent The callback to handle events from the Rokt layout
 */
@Composable
public fun RoktLayout(
    sdkTriggered: Boolean,
    viewName: String,
    modifier: Modifier = Modifier,
    attributes: Map<String, String>? = null,
    location: String? = null,
    is2Step: Boolean = false,
    fulfillmentAttributes: Map<String, String>? = null,
    config: RoktConfig? = null,
    onLoad: () -> Unit = {},
    onShouldShowLoadingIndicator: () -> Unit = {},
    onShouldHideLoadingIndicator: () -> Unit = {},
    onUnload: (Rokt.UnloadReasons) -> Unit = {},
    onEventHandler: (Rokt.RoktEventType) -> Unit = {},
    onEvent: (RoktEvent) -> Unit = {},
) {
    // Captured once on first composition
    val timestamp by remember { mutableStateOf(System.currentTimeMillis().toString()) }

    // Built once on first composition because remember has no keys, so a later change to config or
    // its color mode is not applied to this layout.
    val themeConfig = remember {
        // A null config or null color mode gives a null themeConfig, which is passed on to
        // RoktScreen as is.
        config?.colorMode?.let { colorMode ->
            PartnerAppConfigMode(
                when (colorMode) {
                    // This when has no else branch, so any new RoktConfig.ColorMode value needs
                    // its own mapping here.
                    RoktConfig.ColorMode.LIGHT -> ColorMode.LIGHT
                    RoktConfig.ColorMode.DARK -> ColorMode.DARK
                    RoktConfig.ColorMode.SYSTEM -> ColorMode.SYSTEM
                },
            )
        }
    }

    // The same timestamp is passed on every recomposition.
    RoktScreen(
        modifier = modifier,
        sdkTriggered = sdkTriggered,
        viewName = viewName,
        executeId = timestamp,
        attributes = attributes,
        location = location,
        is2Step = is2Step,
        fulfillmentAttributes = fulfillmentAttributes,
        partnerAppConfigMode = themeConfig,
        onLoad = onLoad,
        onShouldShowLoadingIndicator = onShouldShowLoadingIndicator,
        onShouldHideLoadingIndicator = onShouldHideLoadingIndicator,
        onUnload = onUnload,
        onEventHandler = onEventHandler,
        onEvent = onEvent,
    )
}
//endregion
