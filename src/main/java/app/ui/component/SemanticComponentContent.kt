/*
 * Stores a close button's arguments so that calling the instance like a function renders
 * SemanticComponent with them.
 */
package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import offer.event.UiEvent
import ui.model.CloseButtonUiModel
import ui.model.ViewportInfo

internal class SemanticComponentContent(
    private val uiModel: CloseButtonUiModel,
    private val key: Long,
    private val index: Int,
    private val state: ViewportInfo,
    private val onEventSent: (UiEvent) -> Unit,
    private val modifier: Modifier
) {
    /**
     * As an operator, invoke lets callers write instance(). It must be called from a composable
     * context.
     */
    @Composable
    operator fun invoke() {
        SemanticComponent(
            uiModel,
            key,
            index,
            state,
            onEventSent,
            modifier
        )
    }
}
