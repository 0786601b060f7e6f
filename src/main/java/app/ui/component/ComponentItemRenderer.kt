/*
 * Renders a toggle button item by building a click handler that flips its custom state, then
 * passing that handler and all the inputs to WhenComponent.
 */
package app.ui.component

import Bj.ToggleButtonUiModel
import Bj.ViewportInfo
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import offer.event.UiEvent

object ComponentItemRenderer {
    @Composable
    @JvmStatic
    fun renderComponentItem(
        uiModel: ToggleButtonUiModel,
        backgroundColor: Long,
        index: Int,
        componentState: ViewportInfo,
        onEventSent: (UiEvent) -> Unit,
        modifier: Modifier,
    ) {
        // A new handler is built on each composition and captures this componentState and uiModel.
        val onClickEvent = ToggleEventSender(componentState, uiModel, onEventSent)
        WhenComponent(
            uiModel,
            backgroundColor,
            index,
            componentState,
            onEventSent,
            onClickEvent,
            modifier
        )
    }
}
