/*
 * Adds the close label to the given modifier's semantics. It then renders the close button through
 * WhenComponent, with a click handler that sends UiEvent.BackPressed.
 */
package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import offer.event.UiEvent
import ui.model.CloseButtonUiModel
import ui.model.ViewportInfo

/**
 * Close button wrapper that adds its accessibility label and sends a close event on click.
 */
@Composable
fun SemanticComponent(
    uiModel: CloseButtonUiModel,
    key: Long,
    index: Int,
    componentState: ViewportInfo,
    onEventSent: (UiEvent) -> Unit,
    modifier: Modifier
) {
    // mergeDescendants is false, so the label goes on this node without merging child semantics
    // into it.
    val composedModifier = modifier.semantics(
        false,
        CloseSemanticsLambda
    )

    WhenComponent(
        uiModel,
        key,
        index,
        componentState,
        onEventSent,
        { onEventSent(UiEvent.BackPressed) },
        composedModifier,
        dismissOnBackPress = true
    )
}
