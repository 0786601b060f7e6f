/*
 * Builds a scrollable modifier during composition from a LayoutItem. It remembers a delta
 * callback, a scroll state that is created only once, and a wrapper around both, then passes them
 * with the orientation and flags to b_2.b. The three remembered slots are read in a fixed order
 * inside one replace group, so that order must not change between compositions.
 */
package app.callbacks

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.runtime.rememberUpdatedState

class ScrollableModifierFactory(
    val state: LayoutItem,
    val enabled: Boolean,
    val overscroll: q0.n_2,
) : (Modifier, androidx.compose.runtime.Composer, Int) -> Modifier {
    override fun invoke(
        modifier: Modifier,
        composer: androidx.compose.runtime.Composer,
        flags: Int
    ): Modifier {
        composer.startReplaceGroup(805428266)
        val isRtl = composer.consume(LocalLayoutDirection) == androidx.compose.ui.unit.LayoutDirection.Rtl
        val orientation = state.orientation
        // Only a horizontal orientation in a right-to-left layout yields false; Vertical yields
        // true in either direction.
        val reverse = orientation.value as androidx.compose.foundation.gestures.Orientation == androidx.compose.foundation.gestures.Orientation.Vertical || !isRtl
        val stateChanged = composer.changed(state)
        var delta = composer.rememberedValue()
        if (stateChanged || delta == androidx.compose.runtime.Composer.Empty) {
            delta = UnaryCallbackDispatcher(0, state)
            composer.updateRememberedValue(delta)
        }
        @Suppress("UNCHECKED_CAST")
        val updatedDelta = rememberUpdatedState(delta as Function1<Float, Float>)
        var scrollState = composer.rememberedValue()
        if (scrollState == androidx.compose.runtime.Composer.Empty) {
            val created = androidx.compose.foundation.gestures.DefaultScrollableState(S0.A0_2(2, updatedDelta))
            composer.updateRememberedValue(created)
            scrollState = created
        }
        val base = scrollState as androidx.compose.foundation.gestures.ScrollableState
        val invalid = composer.changed(base) or composer.changed(state)
        var updated = composer.rememberedValue()
        if (invalid || updated == androidx.compose.runtime.Composer.Empty) {
            updated = ScrollableStateWrapper(base, state)
            composer.updateRememberedValue(updated)
        }
        val mods = androidx.compose.foundation.gestures.b_2.b(
            updated as ScrollableStateWrapper,
            orientation.value as androidx.compose.foundation.gestures.Orientation,
            enabled && state.maximum.c() != 0f,
            reverse,
            overscroll
        )
        composer.endReplaceGroup()
        return mods
    }
}
