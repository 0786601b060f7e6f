/*
 * Replays ListingDetailsScreenKt.VehicleListingsColumn with the captured modifier, enabled switch,
 * VehicleSelectViewModel.UiState and three callbacks. The Composer comes from invoke's first
 * argument.
 */
package app.vehicles.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VehicleListingsColumnLambda implements Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final addvehicle.viewmodel.VehicleSelectViewModel.UiState state;
    public final Function1 onChange;
    public final Function1 onInput;
    public final Function0 onClick;
    /**
     * Mask from the original call; invoke sets its lowest bit and passes it through
     * updateChangedFlags.
     */
    public final int flagsA;
    /**
     * Forwarded unchanged as the last argument, unlike flagsA.
     */
    public final int flagsB;

    public VehicleListingsColumnLambda(androidx.compose.ui.Modifier modifier, boolean enabled,
            addvehicle.viewmodel.VehicleSelectViewModel.UiState state, Function1 onChange, Function1 onInput,
            Function0 onClick, int flagsA, int flagsB) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.state = state;
        this.onChange = onChange;
        this.onInput = onInput;
        this.onClick = onClick;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        androidx.compose.runtime.Composer block = (androidx.compose.runtime.Composer) value;
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1);
        androidx.compose.ui.Modifier modifier = this.modifier;
        Function0 onClick = this.onClick;
        int flagsB = this.flagsB;
        // The argument order follows the constructor, with the Composer and both masks appended
        // after the callbacks.
        ListingDetailsScreenKt.VehicleListingsColumn(modifier, enabled, state, 
            onChange, onInput, onClick, block, changedFlags, flagsB);
        return Unit.INSTANCE;
    }
}
