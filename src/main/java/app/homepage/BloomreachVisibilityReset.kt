package app.homepage

import androidx.compose.runtime.MutableState
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult

/**
 * Effect result that hides the container again by clearing [visibleState] when it runs.
 */
internal class BloomreachVisibilityReset(
    scope: LifecycleStartStopEffectScope,
    private val visibleState: MutableState<Boolean>,
) : LifecycleStopOrDisposeEffectResult {
    override fun runStopOrDisposeEffect() {
        // Once this is false, the container returns early and skips its content on the next
        // composition.
        visibleState.value = false
    }
}
