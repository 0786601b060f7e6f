package app.homepage

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.Flow

/**
 * Shows [content] under [title] while the container is visible and records the container's position,
 * so that [onVisible] is called whenever that position lies inside the viewport of the latest
 * scroll state from [scrollStateFlow]. [enabled] is the initial visibility; [BloomreachVisibilityReset]
 * hides the container again.
 */
@Composable
internal fun HomepageBloomreachContainer(
    modifier: Modifier,
    title: String,
    content: @Composable () -> Unit,
    onVisible: (() -> Unit)?,
    enabled: Boolean,
    scrollStateFlow: Flow<ScrollState>,
) {
    var visibleState = remember { mutableStateOf(enabled) }
    // The collector writes here, not to visibleState, so scrolling never shows or hides the
    // section. Only enabled and the reset change that.
    val clearVisibility = remember { mutableStateOf(false) }
    val scrollState = remember { mutableFloatStateOf(0f) }
    var resetAction = remember { { scope: q3.h_2 -> BloomreachVisibilityReset(scope, visibleState) } }
    // Lifecycle effect whose result hides the container again.
    q3.f_2.a(Unit, null, resetAction, currentComposer, 390)
    // Keyed on the flow, so a new flow restarts collection. A null onVisible becomes a no-op.
    LaunchedEffect(scrollStateFlow) {
        BloomreachVisibilityCollector(scrollStateFlow, onVisible ?: {}, scrollState, clearVisibility)
    }
    // While hidden, onPositioned is never attached, so scrollState keeps its last value, which
    // starts at 0f.
    if (!visibleState.value) return
    // Stores the container's position in scrollState.
    val onPositioned = remember { B0.P0_2(4, scrollState) }
    BloomreachSection(
        androidx.compose.ui.layout.s_2.a(modifier, onPositioned),
        title,
        content,
        O1.d_2.a(currentComposer, 2131166162),
    )
}
