/*
 * Keeps every argument of one popupContent call together with that call's original changed flags.
 * Invoking it repeats the call with the given composer, and its own changed parameter goes unused.
 * The field order differs from popupContent's parameter order, but invoke passes each value to its
 * matching parameter.
 */
package app.ui.component

import androidx.compose.ui.Modifier
import event.ComponentEvent
import model.ComponentState
import model.PopupUiModel
import androidx.compose.runtime.updateChangedFlags

/** Restarts [popupContent] when its recompose scope is invalidated. */
class ComponentRowsLambda(
    val clampedIndex: Int,
    val index: Int,
    val changed: Int,
    val containerSize: Long,
    val componentState: ComponentState,
    val uiModel: PopupUiModel,
    val modifier: Modifier?,
    val content: androidx.compose.runtime.internal.ComposableLambdaImpl,
    val onEventSent: (ComponentEvent) -> Unit,
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Caller's flags with the force bit set.
        val flags = updateChangedFlags(this.changed or 1)
        popupContent(uiModel, clampedIndex, index, content, containerSize, componentState, onEventSent, modifier, composer, flags)
    }
}
