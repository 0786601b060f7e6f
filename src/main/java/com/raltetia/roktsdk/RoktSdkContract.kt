/*
 * Defines one screen state record and a sealed set of effects, so a when expression over Effect
 * can cover every kind without an else branch.
 */
package com.raltetia.roktsdk

import android.app.Activity
import ui.model.ChildModel
import ui.model.ViewportInfo
import java.lang.ref.WeakReference

class RoktSdkContract {

    /**
     * pluginId defaults to null, so a state can be built without a plugin.
     */
    data class SdkViewState(
        val uiModel: ChildModel,
        val componentState: ViewportInfo,
        val pluginId: String? = null
    )

    sealed class Effect {

        object ClosePlacement : Effect()

        class OpenUrlInternal(
            val url: String,
            val moveToNextOffer: Boolean = false
        ) : Effect()

        class OpenUrlExternal(
            val url: String,
            val moveToNextOffer: Boolean = false
        ) : Effect()

        /**
         * The Activity is held weakly so a pending effect does not keep it alive, and get() may
         * return null.
         */
        class OpenOverlayLayout(
            val activity: WeakReference<Activity>,
            val partnerDataInfo: PartnerDataInfo,
            val pluginId: String
        ) : Effect()

        class OpenBottomSheetLayout(
            val activity: WeakReference<Activity>,
            val partnerDataInfo: PartnerDataInfo,
            val pluginId: String
        ) : Effect()
    }
}
