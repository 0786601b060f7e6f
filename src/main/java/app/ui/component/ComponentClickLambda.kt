/*
 * Maps a click to one event: a Next action sends NextClicked with the stored index, and any other
 * action sends ActionClicked with that index and null, both through onEventSent.
 */
package app.ui.component

import event.ComponentEvent
import model.ActionUiModel
import model.ClickAction

/** Click handler that sends the event matching the model's action. */
class ComponentClickLambda(
    val uiModel: ActionUiModel,
    val onEventSent: (ComponentEvent) -> Unit,
    val index: Int,
) : () -> Unit {

    override fun invoke() {
        val isNext = uiModel.action == ClickAction.Next
        val index = this.index
        val onEventSent = this.onEventSent
        if (isNext) {
            onEventSent.invoke(ComponentEvent.NextClicked(index))
        } else {
            onEventSent.invoke(ComponentEvent.ActionClicked(index, null))
        }
    }
}
