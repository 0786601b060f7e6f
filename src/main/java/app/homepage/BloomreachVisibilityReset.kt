package app.homepage

import androidx.compose.runtime.MutableState

/**
 * Effect result that hides the container again by clearing [visibleState] when it runs.
 */
internal class BloomreachVisibilityReset(
    scope: q3.h_2,
    private val visibleState: MutableState<Boolean>,
) : q3.g_2 {
    override fun a() {
        // Once this is false, the container returns early and skips its content on the next
        // composition.
        visibleState.value = false
    }
}
