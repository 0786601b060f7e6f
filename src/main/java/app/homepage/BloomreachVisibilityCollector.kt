package app.homepage

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [scrollStateFlow] and keeps [visibleState] in sync with whether the container position
 * held in [scrollState] lies inside the scrolled viewport; [onVisible] runs on every emission while it does.
 */
internal suspend fun BloomreachVisibilityCollector(
    scrollStateFlow: Flow<ScrollState>,
    onVisible: () -> Unit,
    scrollState: MutableFloatState,
    visibleState: MutableState<Boolean>,
) {
    scrollStateFlow.collect(BloomreachVisibilityEmitter(onVisible, scrollState, visibleState))
}

internal class BloomreachVisibilityEmitter(
    private val onVisible: () -> Unit,
    private val scrollState: MutableFloatState,
    private val visibleState: MutableState<Boolean>,
) : FlowCollector<ScrollState> {
    override suspend fun emit(value: ScrollState) {
        val viewportHeight = value.viewportSize
        val top = value.value
        // The range is inclusive at both ends. With scroll value 100 and viewport 800, positions
        // 100 through 900 count as visible and 901 does not.
        val visible = top <= scrollState.floatValue && top + viewportHeight >= scrollState.floatValue
        visibleState.value = visible
        // Fires on every emission while the position is in range, not only when visibility
        // changes.
        if (visibleState.value) onVisible()
    }
}
