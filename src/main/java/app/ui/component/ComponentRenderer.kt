/*
 * Chooses a renderer by kind. Kind 0 casts the model to ColumnUiModel and passes it to
 * RenderItemGroup. Any other kind casts it to StyleSet and passes it to EvaluatedComponent. The
 * caller must pass a model whose type matches the kind, because the cast fails otherwise.
 */
package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import offer.event.UiEvent
import ui.model.ColumnUiModel
import ui.model.ContentScope
import ui.model.PseudoState
import ui.model.StyleSet
import ui.model.ViewportInfo

/**
 * Renders a component according to its kind.
 *
 * Kind 0 renders a column; any other kind renders an evaluated component.
 */
@Composable
fun ComponentRenderer(
    kind: Int,
    index: Int,
    key: Long,
    state: ViewportInfo,
    pseudoState: PseudoState,
    onEventSent: (UiEvent) -> Unit,
    content: (@Composable (ContentScope, Modifier) -> Unit)?,
    modifier: Modifier,
    model: Any
) {
    when (kind) {
        0 -> {
            // RenderItemGroup takes key before index, which is the reverse of the order
            // EvaluatedComponent uses.
            RenderItemGroup(
                (model as ColumnUiModel),
                key,
                index,
                state,
                pseudoState,
                onEventSent,
                content,
                modifier
            )
        }

        else -> {
            EvaluatedComponent(
                (model as StyleSet),
                index,
                key,
                state,
                pseudoState,
                onEventSent,
                content,
                modifier
            )
        }
    }
}
