/*
 * Wraps a bottom-sheet open request as a deferred effect factory: each invocation reads the view
 * model's current activity and partner info at that moment and pairs them with the plugin's id.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.RoktSdkContract
import app.plugin.PluginModel

internal typealias BottomSheetLayoutEffect2 = () -> RoktSdkContract.Effect

/** Builds an [RoktSdkContract.Effect.OpenBottomSheetLayout] from the same fields as
 *  [OverlayLayoutEffect]. */
internal class BottomSheetLayoutEffect(
    val viewModel: RoktViewModel,
    val pluginModel: PluginModel,
) : BottomSheetLayoutEffect2 {
    /**
     * A new effect is built per call, so a later invocation picks up a changed current activity.
     */
    override operator fun invoke(): RoktSdkContract.Effect =
        RoktSdkContract.Effect.OpenBottomSheetLayout(
            viewModel
                .applicationStateRepository
                .currentActivity,
            viewModel.partnerInfo,
            pluginModel.id,
        )
}
