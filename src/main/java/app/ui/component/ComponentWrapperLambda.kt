/*
 * Keeps every argument of one actionComponent call and its original changed flags. Invoking it
 * repeats that call with the composer it receives, and the changed argument passed to invoke goes
 * unused.
 */
package app.ui.component

import androidx.compose.ui.Modifier
import event.ComponentEvent
import model.ActionUiModel
import model.ComponentState
import androidx.compose.runtime.updateChangedFlags

/** Restarts [actionComponent] when its recompose scope is invalidated. */
class ComponentWrapperLambda(
    val uiModel: ActionUiModel,
    val containerSize: Long,
    val index: Int,
    val componentState: ComponentState,
    val modifier: Modifier?,
    val onEventSent: (ComponentEvent) -> Unit,
    val changed: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Caller's flags with the force bit set.
        val flags = updateChangedFlags(this.changed or 1)
        actionComponent(uiModel, containerSize, index, componentState, modifier, onEventSent, composer, flags)
    }
}
