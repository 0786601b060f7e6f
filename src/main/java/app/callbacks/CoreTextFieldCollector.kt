/*
 * Keeps an input session in step with a Boolean focus flag read from snapshot state. snapshotFlow
 * emits that flag again each time it changes, and FocusStateCollector starts a session when the
 * field is focused and enabled or ends it otherwise. Collection runs until the calling scope is
 * cancelled, and the finally block then ends the session.
 */
package app.callbacks

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class CoreTextFieldCollector(val textFieldState: ScreenStateHolder, val textFieldValue: androidx.compose.runtime.MutableState, val layoutResult: Y1.K_2, val selectionManager: androidx.compose.foundation.text.selection.TextFieldSelectionManager, val offsetMapping: Y1.p_2) : suspend (CoroutineScope) -> Unit {
    /**
     * The finally block also runs on cancellation, so a session never outlives this collector.
     */
    override suspend fun invoke(scope: CoroutineScope) = try {
        snapshotFlow(ValueSupplier(0, this.textFieldValue)).collect(FocusStateCollector(this.textFieldState, this.layoutResult, this.selectionManager, this.offsetMapping))
    } finally {
        IndicatorItemMapper.endInputSession(this.textFieldState)
    }

    class FocusStateCollector(val textFieldState: ScreenStateHolder, val layoutResult: Y1.K_2, val selectionManager: androidx.compose.foundation.text.selection.TextFieldSelectionManager, val offsetMapping: Y1.p_2) : FlowCollector<Boolean> {
        override suspend fun emit(isFocused: Boolean) {
            // A field disabled while focused has its session ended at the next emission.
            if (isFocused && this.textFieldState.isEnabled()) {
                val manager = this.selectionManager
                IndicatorItemMapper.startInputSession(this.layoutResult, this.textFieldState, manager.m(), this.offsetMapping, manager.b)
            } else {
                IndicatorItemMapper.endInputSession(this.textFieldState)
            }
        }
    }
}
