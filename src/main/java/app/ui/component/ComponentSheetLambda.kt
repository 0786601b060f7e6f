/*
 * Keeps every argument of one popupComponent call and that call's original changed flags. This
 * lets the whole popup screen, backdrop included, be composed again from the same values with the
 * composer it is handed. The changed argument of invoke itself goes unused.
 */
package app.ui.component

import androidx.compose.ui.Modifier
import event.ComponentEvent
import model.ComponentState
import model.PopupUiModel
import androidx.compose.runtime.updateChangedFlags

/** Restarts [popupComponent] when its recompose scope is invalidated. */
class ComponentSheetLambda(
    val uiModel: PopupUiModel,
    val containerSize: Long,
    val componentState: ComponentState,
    val onEventSent: (ComponentEvent) -> Unit,
    val index: Int,
    val onClosedByBackdrop: () -> Unit,
    val content: androidx.compose.runtime.internal.ComposableLambdaImpl,
    val modifier: Modifier?,
    val changed: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Caller's flags with the force bit set.
        val flags = updateChangedFlags(this.changed or 1)
        popupComponent(uiModel, containerSize, componentState, onEventSent, index, onClosedByBackdrop, content, modifier, composer, flags)
    }
}
