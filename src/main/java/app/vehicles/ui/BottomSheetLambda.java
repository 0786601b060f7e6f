/*
 * Stores every argument of a BottomSheet call so that call can be replayed. When invoked with a
 * Composer, it rebuilds the changed mask from flagsA and calls PhoneScreenKt.BottomSheet again
 * with the same modifier, state and callbacks. All fields are final, so each replay passes the
 * references captured at construction.
 */
package app.vehicles.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BottomSheetLambda implements Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final addvehicle.viewmodel.VehicleSelectViewModel.UiState state;
    public final Function1 onChange;
    public final Function1 onInput;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onFocus;
    /**
     * Changed mask from the original call. Before reusing it, invoke ORs in the lowest bit and
     * passes the result through updateChangedFlags.
     */
    public final int flagsA;
    public final int flagsB;

    public BottomSheetLambda(androidx.compose.ui.Modifier modifier, boolean enabled,
            addvehicle.viewmodel.VehicleSelectViewModel.UiState state, Function1 onChange, Function1 onInput,
            Function0 onClick, Function0 onLongClick, Function0 onFocus, int flagsA, int flagsB) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.state = state;
        this.onChange = onChange;
        this.onInput = onInput;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onFocus = onFocus;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        androidx.compose.runtime.Composer block = (androidx.compose.runtime.Composer) value;
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flagsA | 1);
        Function0 onFocus = this.onFocus;
        int flagsB = this.flagsB;
        // Only flagsA is rewritten; flagsB goes through unchanged. The argument order must match
        // BottomSheet's parameter list, and the Composer comes from the first invoke argument.
        PhoneScreenKt.BottomSheet(modifier, enabled, state, onChange, onInput, onClick, this.onLongClick, onFocus, 
            block, changedFlags, flagsB);
        return Unit.INSTANCE;
    }
}
