/*
 * Collects a flow of one-off events only while the lifecycle is at least the given state, and
 * passes each item to the collector.
 */
package app.uikit.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

@Composable
fun SingleEventSideEffect(
    sideEffectFlow: Flow<Any>,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    collector: (Any) -> Unit
) {
    val owner = LocalLifecycleOwner.current
    // Keyed on the flow, so passing a different flow cancels this collection and starts a new one.
    LaunchedEffect(sideEffectFlow) {
        // Suspends until the state is reached, cancels collection when the lifecycle drops below
        // it, and collects again on re-entry.
        owner.repeatOnLifecycle(state) {
            sideEffectFlow.collect(collector)
        }
    }
}
