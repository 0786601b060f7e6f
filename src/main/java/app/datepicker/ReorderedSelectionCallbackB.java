/*
 * Handles an index selection by writing it into pageState, then calling
 * DurationPickerKt.invokeWithSelection with all captured values. Among the three IntState
 * arguments, tertiaryState comes first and pageState second. The lists and states are held by
 * reference, so changes made through them elsewhere show up at the next call.
 */
package app.datepicker;

import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.IntState;

public final class ReorderedSelectionCallbackB implements Function1 {
    public final IntState pageState;
    public final boolean trailingEnabled;
    public final List values;
    public final boolean reversed;
    public final ArrayList secondaryItems;
    public final ArrayList tertiaryItems;
    public final Function3 onCancel;
    public final IntState tertiaryState;
    public final IntState trailingRatio;

    public ReorderedSelectionCallbackB(Function3 onCancel, IntState pageState, IntState tertiaryState, IntState trailingRatio, ArrayList secondaryItems, ArrayList tertiaryItems, List values, boolean trailingEnabled, boolean reversed) {
        this.pageState = pageState;
        this.trailingEnabled = trailingEnabled;
        this.values = values;
        this.reversed = reversed;
        this.secondaryItems = secondaryItems;
        this.tertiaryItems = tertiaryItems;
        this.onCancel = onCancel;
        this.tertiaryState = tertiaryState;
        this.trailingRatio = trailingRatio;
    }

    @Override
    public final Object invoke(Object e) {
        // An argument that is not an Integer throws ClassCastException, and null fails when it is
        // unboxed.
        int intValue = (Integer) e;
        // Written first, so the call works with the new value; for example, invoke(2) sets
        // pageState to 2 and then calls with tertiaryState, pageState, trailingRatio in that
        // order.
        this.pageState.setValue(intValue);
        // The updated state is passed in the second state slot.
        DurationPickerKt.invokeWithSelection(this.onCancel, this.tertiaryState, this.pageState, this.trailingRatio, this.secondaryItems, this.tertiaryItems, this.values, this.trailingEnabled, this.reversed);
        return Unit.INSTANCE;
    }
}
