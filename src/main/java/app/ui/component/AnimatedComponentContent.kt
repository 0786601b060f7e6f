/*
 * Stores everything needed to draw one child component and passes it unchanged to
 * StyleRenderer.RenderComponent when invoked on an AnimatedVisibilityScope. EvaluatedComponent
 * creates one instance per child inside each AnimatedVisibility block, so the render call runs
 * inside that animation's content.
 */
package app.ui.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import offer.event.UiEvent
import ui.model.ChildModel
import ui.model.ContentScope
import ui.model.PseudoState
import ui.model.ViewportInfo

/**
 * Animated visibility wrapper for a single resolved UI component.
 */
internal class AnimatedComponentContent(
    private val component: ChildModel,
    private val index: Int,
    private val key: Long,
    private val state: ViewportInfo,
    private val modifier: Modifier,
    private val pseudoState: PseudoState,
    private val content: (@Composable (ContentScope, Modifier) -> Unit)?,
    private val onEventSent: (UiEvent) -> Unit
) {
    /**
     * The body never uses the scope receiver. It only means the method can be called where an
     * AnimatedVisibilityScope is available, such as an AnimatedVisibility content lambda.
     */
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        StyleRenderer.RenderComponent(
            component,
            index,
            key,
            state,
            modifier,
            pseudoState,
            content,
            onEventSent
        )
    }
}
