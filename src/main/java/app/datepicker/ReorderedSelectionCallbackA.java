/*
 * Handles the selection of an index. invoke stores the new index in pageState, then calls
 * DurationPickerKt.invokeWithSelection with every captured value, with pageState first among the
 * three IntState arguments. The sibling callbacks B and C differ only in which of those slots
 * pageState takes.
 */
package app.datepicker;

import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.IntState;

public final class ReorderedSelectionCallbackA implements Function1 {
    public final IntState pageState;
    public final boolean trailingEnabled;
    public final List values;
    public final boolean reversed;
    public final ArrayList secondaryItems;
    public final ArrayList tertiaryItems;
    public final Function3 onCancel;
    public final IntState tertiaryState;
    public final IntState trailingRatio;

    public ReorderedSelectionCallbackA(Function3 onCancel, IntState pageState, IntState tertiaryState, IntState trailingRatio, ArrayList secondaryItems, ArrayList tertiaryItems, List values, boolean trailingEnabled, boolean reversed) {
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
        // The argument must be an Integer; any other type throws ClassCastException, and null
        // throws NullPointerException when unboxed.
        int intValue = (Integer) e;
        // Set before the call, so any read of pageState inside invokeWithSelection sees the new
        // value; for example, invoke(3) leaves pageState at 3 and passes it as the first state.
        this.pageState.setValue(intValue);
        DurationPickerKt.invokeWithSelection(this.onCancel, this.pageState, this.tertiaryState, this.trailingRatio, this.secondaryItems, this.tertiaryItems, this.values, this.trailingEnabled, this.reversed);
        return Unit.INSTANCE;
    }
}
