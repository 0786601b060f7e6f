/*
 * A click handler that reads the toggle's current custom state and sends an event setting the
 * opposite value.
 */
package app.ui.component

import ui.model.ToggleButtonUiModel
import ui.model.ViewportInfo
import offer.event.UiEvent

/** Flips the custom state of the toggle between 0 and 1. */
class ToggleEventSender(
    private val componentState: ViewportInfo,
    private val uiModel: ToggleButtonUiModel,
    private val onEventSent: (UiEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        // A key missing from the map counts as 0, so the first click sends 1.
        val customState = componentState.customStateMap.getOrDefault(uiModel.customStateKey, 0)
        // Any nonzero value maps to 0, so 2 becomes 0.
        val value = if (customState == 0) 1 else 0

        onEventSent(UiEvent.SetCustomState(uiModel.customStateKey, value))
    }
}
