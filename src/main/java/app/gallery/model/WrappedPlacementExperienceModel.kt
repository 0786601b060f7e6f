/*
 * Wraps a placements session with optional signal load timestamps and weakly held font typefaces,
 * so those typefaces can still be garbage collected.
 */
package app.gallery.model

import android.graphics.Typeface
import java.lang.ref.WeakReference

data class WrappedPlacementExperienceModel(
    val placementExperienceModel: PlacementSession.PlacementsSession,
    val signalLoadStartTimestamp: Long?,
    val signalLoadCompleteTimestamp: Long?,
    val fontTypefaces: Map<String, WeakReference<Typeface>>?,
)
