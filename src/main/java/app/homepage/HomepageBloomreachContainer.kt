package app.homepage

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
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
    var resetAction = remember { { scope: LifecycleStartStopEffectScope -> BloomreachVisibilityReset(scope, visibleState) } }
    // Lifecycle effect whose result hides the container again.
    LifecycleStartEffect(Unit, effects = resetAction)
    // Keyed on the flow, so a new flow restarts collection. A null onVisible becomes a no-op.
    LaunchedEffect(scrollStateFlow) {
        BloomreachVisibilityCollector(scrollStateFlow, onVisible ?: {}, scrollState, clearVisibility)
    }
    // While hidden, onPositioned is never attached, so scrollState keeps its last value, which
    // starts at 0f.
    if (!visibleState.value) return
    // Stores the container's position in scrollState.
    val onPositioned = remember { { coordinates: LayoutCoordinates -> scrollState.floatValue = coordinates.positionInParent().y } }
    BloomreachSection(
        modifier.onGloballyPositioned(onPositioned),
        title,
        content,
        dimensionResource(2131166162),
    )
}
