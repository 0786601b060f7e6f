/*
 * Wraps clickableComponent for action models. The click handler is a ComponentClickLambda built
 * from the same model, callback and index, so a click sends NextClicked or ActionClicked. The
 * flags use one three-bit slot for each of the six parameters, and the function stores a
 * ComponentWrapperLambda so the call can be repeated.
 */
package app.ui.component

import androidx.compose.ui.Modifier
import event.ComponentEvent
import model.ActionUiModel
import model.ComponentState

/** Clickable component whose click sends the event chosen by the model's action. */
fun actionComponent(
    uiModel: ActionUiModel,
    containerSize: Long,
    index: Int,
    componentState: ComponentState,
    modifier: Modifier?,
    onEventSent: (ComponentEvent) -> Unit,
    composer: androidx.compose.runtime.Composer?,
    changed: Int,
) {
    val composerImpl = composer!!.startRestartGroup(399010192)
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(uiModel)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(containerSize)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(index)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.changed(componentState)) 2048 else 1024)
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 16384 else 8192)
    }
    if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onEventSent)) 131072 else 65536)
    }
    // Skip when no parameter changed.
    if ((dirty and 0x5b6db) == 74898 && composerImpl.skipping) {
        // With six parameters there are six slots. The 74898 in the skip test is
        // 2+16+128+1024+8192+65536, which means every slot is unchanged and the force bit is
        // clear.
        composerImpl.skipToGroupEnd()
    } else {
        // The flags are remapped to clickableComponent's parameter order: onEventSent moves from
        // 0x70000 to 0xe000 (shr 3), and modifier from 0xe000 to 0x380000 (shl 6). The click
        // handler's slot gets no bits.
        clickableComponent(
            uiModel, containerSize, index, componentState, onEventSent, ComponentClickLambda(uiModel, onEventSent, index),
            modifier, false, composerImpl,
            (0xe000 and (dirty shr 3)) or
                ((dirty and 0xe) or 8 or (dirty and 0x70) or (dirty and 0x380) or 0x1000 or (dirty and 0x1c00)) or
                ((dirty shl 6) and 0x380000),
            128,
        )
    }
    val scope = composerImpl.endRestartGroup() ?: return
    scope.d = ComponentWrapperLambda(uiModel, containerSize, index, componentState, modifier, onEventSent, changed)
}
