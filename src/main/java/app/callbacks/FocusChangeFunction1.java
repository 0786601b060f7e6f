/*
 * Reacts to a focus change on a text field. When the focus state differs from the holder's enabled
 * flag, it writes the new state into holder.enabled and then starts or ends an input session. If
 * focus was gained and a current sheet exists, it also launches a coroutine. If focus was lost, it
 * clears the selection. The checks after the write read holder again, so the setValue has to come
 * first.
 */
package app.callbacks;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.text.input.ImeOptions;
import input.InputService;
import input.OffsetTranslator;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.ui.platform.TextToolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FocusChangeFunction1 implements Function1 {
    public final ScreenStateHolder holder;

    public final boolean wasFocusable;

    public final boolean wasEnabled;

    public final InputService state;

    public final TextFieldValue source;

    public final ImeOptions options;

    public final OffsetTranslator layout;

    public final SelectionManager focusManager;

    public final CoroutineScope scope;

    public final TextToolbar textToolbar;

    public FocusChangeFunction1(ScreenStateHolder holder, boolean wasFocusable, boolean wasEnabled, InputService state, TextFieldValue source, ImeOptions options, OffsetTranslator layout, SelectionManager focusManager, CoroutineScope scope, TextToolbar textToolbar) {
        this.holder = holder;
        this.wasFocusable = wasFocusable;
        this.wasEnabled = wasEnabled;
        this.state = state;
        this.source = source;
        this.options = options;
        this.layout = layout;
        this.focusManager = focusManager;
        this.scope = scope;
        this.textToolbar = textToolbar;
    }

    @Override
    public final Object invoke(Object arg1) {
        FocusState focusState = (FocusState) arg1;
        ScreenStateHolder holder = this.holder;
        // Acts only on a real transition; an event that repeats the current value returns without
        // touching sessions or the selection.
        if (holder.isEnabled() != focusState.isFocused()) {
            Boolean isFocused = focusState.isFocused();
            holder.enabled.setValue(isFocused);
            // A session starts only when focus was just gained and the captured flags were
            // focusable and not enabled. Every other transition ends the session, including a gain
            // with wasEnabled true.
            if (holder.isEnabled() && this.wasFocusable && !this.wasEnabled) {
                IndicatorItemMapper.startInputSession(this.state, holder, this.source, this.options, this.layout);
            } else {
                IndicatorItemMapper.endInputSession(holder);
            }
            if (focusState.isFocused()) {
                BoundsClamper currentSheet = holder.getCurrentSheet();
                if (currentSheet != null) {
                    // Built only when a current sheet is present; when it is null, focus is gained
                    // without launching anything.
                    TransitionUiModel transitionUiModel = new TransitionUiModel(this.textToolbar, this.source, holder, currentSheet, this.layout, null);
                    // The coroutine runs in the captured scope, so its lifetime follows that scope
                    // rather than this callback.
                    BuildersKt.launch(this.scope, null, null, transitionUiModel, 3);
                }
            }
            if (!focusState.isFocused()) {
                // Losing focus always clears the selection manager, with null passed as the
                // deselect position.
                this.focusManager.deselect(null);
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
