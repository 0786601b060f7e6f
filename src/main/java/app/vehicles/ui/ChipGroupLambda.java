/*
 * Captures the arguments of a ListingScreenKt.ChipGroup call: an AddVehicleState, a label and nine
 * callbacks. It replays that call when invoked with a Composer. Both captured masks are re-derived
 * before the replay, so the restarted call gets updated changed flags rather than the raw values
 * recorded at construction.
 */
package app.vehicles.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChipGroupLambda implements Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final addvehicle.viewmodel.AddVehicleState state;
    public final String label;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final Function0 onAction;
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final Function1 onThird;
    public final Function0 onLast;
    /**
     * Mask for the leading parameters. Unlike flagsB, it gets the lowest bit set before
     * updateChangedFlags.
     */
    public final int flagsA;
    /**
     * Second mask; it goes through updateChangedFlags without any bit added.
     */
    public final int flagsB;

    public ChipGroupLambda(androidx.compose.ui.Modifier modifier,
            addvehicle.viewmodel.AddVehicleState state, String label, Function1 onSelect, Function1 onDismiss,
            Function0 onOpen, Function0 onClose, Function0 onAction, Function1 onFirst, Function1 onSecond,
            Function1 onThird, Function0 onLast, int flagsA, int flagsB) {
        this.modifier = modifier;
        this.state = state;
        this.label = label;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onAction = onAction;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onLast = onLast;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        androidx.compose.runtime.Composer block = (androidx.compose.runtime.Composer) value;
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flagsA | 1);
        int changedFlagsB = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flagsB);
        Function1 onThird = this.onThird;
        Function0 onLast = this.onLast;
        // The callbacks must keep the constructor's order. Swapping two Function1 or two Function0
        // slots still compiles but wires the wrong handler into the chip group.
        ListingScreenKt.ChipGroup(modifier, state, label, 
            onSelect, onDismiss, onOpen, this.onClose, onAction, onFirst, onSecond, onThird, onLast, 
            block, changedFlags, changedFlagsB);
        return Unit.INSTANCE;
    }
}
