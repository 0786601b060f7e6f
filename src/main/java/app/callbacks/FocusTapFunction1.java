/*
 * Handles a tap on a text field at a packed pointer offset. It first requests focus, or asks the
 * keyboard to show, and then acts only if the holder flag and the captured enabled flag are both
 * set. In that case it moves the cursor to the tapped character, or clears an active selection
 * when the holder is in Selection state.
 */
package app.callbacks;

import androidx.compose.ui.focus.FocusRequester;
import geometry.OffsetValue;
import input.OffsetTranslator;
import androidx.compose.ui.text.input.TextFieldValue;
import platform.KeyboardController;
import ranges.RangeFactory;
import androidx.compose.foundation.text.selection.SelectionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FocusTapFunction1 implements Function1 {
    public final ScreenStateHolder holder;

    public final FocusRequester keyboard;

    public final boolean focusable;

    public final boolean enabled;

    public final SelectionManager state;

    public final OffsetTranslator layout;

    public FocusTapFunction1(ScreenStateHolder holder, FocusRequester keyboard, boolean focusable, boolean enabled, SelectionManager state, OffsetTranslator layout) {
        this.holder = holder;
        this.keyboard = keyboard;
        this.focusable = focusable;
        this.enabled = enabled;
        this.state = state;
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object arg1) {
        OffsetValue pointerEvent = (OffsetValue) arg1;
        ScreenStateHolder holder = this.holder;
        // When the holder flag is still false, focus is requested. Otherwise a non-focusable field
        // only asks the keyboard controller to show, and only if a controller is present.
        if (!holder.isEnabled()) {
            FocusRequester.request(this.keyboard);
        } else if (!this.focusable) {
            KeyboardController locationSource = holder.locationSource;
            if (locationSource != null) {
                locationSource.show();
            }
        }
        if (holder.isEnabled() && this.enabled) {
            if (holder.getSheetValue() != ActionState.Selection) {
                BoundsClamper currentSheet = holder.getCurrentSheet();
                if (currentSheet != null) {
                    // The pointer offset is first mapped to a character offset in the displayed
                    // text and then back into the original text, so the cursor lands correctly
                    // even when the two texts differ.
                    int rawOffset = currentSheet.offsetFor(true, pointerEvent.packed);
                    int transformedToOriginal = this.layout.transformedToOriginal(rawOffset);
                    // Keeps the current text and replaces the selection with a collapsed range at
                    // the tapped offset; an offset of 4 gives the range 4..4.
                    TextFieldValue textFieldValue = TextFieldValue.copy(holder.cameraState.value, null, RangeFactory.of(transformedToOriginal, transformedToOriginal), 5);
                    holder.mapGestures.invoke(textFieldValue);
                    // Cursor state is set only for non-empty text, so an empty field keeps its
                    // current action state.
                    if (holder.config.value.text.length() > 0) {
                        ActionState actionState = ActionState.Cursor;
                        holder.sheetValue.setValue(actionState);
                    }
                }
            } else {
                // In Selection state the tap clears the selection at the pointer position instead
                // of moving the cursor.
                this.state.deselect(pointerEvent);
            }
        }
        return Unit.INSTANCE;
    }
}
