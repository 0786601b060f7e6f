/*
 * Runs a two-step legacy execute by calling RoktLegacy.execute2Step. A non-null callback is
 * converted to its legacy form and kept in legacyCallbacks. The event callback, which may be null,
 * is wrapped in RoktInternalImplementationLegacyEventBridge.
 */
package com.raltetia.roktsdk

import app.gallery.model.WrappedPlacementExperienceModel
import result.ExperienceResult
import java.lang.ref.WeakReference

internal suspend fun RoktInternalImplementation.runLegacyExecute2Step(
    viewName: String,
    attributes: Map<String, String>,
    callback: Rokt.RoktCallback?,
    placeholders: Map<String, WeakReference<WidgetLegacy>>,
    experienceModel: ExperienceResult<WrappedPlacementExperienceModel>,
    roktEventCallback: Rokt.RoktEventCallback?,
) {
    // When no callback is given this stays null, and nothing is added to legacyCallbacks.
    val callbackStep =
        callback?.let {
            convertToLegacyCallback(it, viewName).also(legacyCallbacks::add)
        }

    RoktLegacy.execute2Step(
        viewName = viewName,
        attributes = attributes,
        callback = callbackStep,
        placeholders = placeholders,
        callback2Step = RoktInternalImplementationLegacyEventBridge(roktEventCallback),
        experienceResult = experienceModel,
    )
}
