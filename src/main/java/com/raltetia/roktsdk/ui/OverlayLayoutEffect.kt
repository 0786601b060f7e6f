package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.RoktSdkContract
import app.plugin.PluginModel

internal typealias OverlayLayoutEffect2 = () -> RoktSdkContract.Effect

/** Builds an [RoktSdkContract.Effect.OpenOverlayLayout] from the current activity, the
 *  view model's partner info and the plugin's id. */
internal class OverlayLayoutEffect(
    val viewModel: RoktViewModel,
    val pluginModel: PluginModel,
) : OverlayLayoutEffect2 {
    /**
     * The current activity is fetched when the effect is invoked, not when it is built, so it
     * reflects that moment.
     */
    override operator fun invoke(): RoktSdkContract.Effect =
        RoktSdkContract.Effect.OpenOverlayLayout(
            viewModel
                .applicationStateRepository
                .currentActivity,
            viewModel.partnerInfo,
            pluginModel.id,
        )
}
