/*
 * Composable content lambda that renders the vehicle selection content with one zero-argument and
 * three single-argument callbacks captured at construction, returning Unit.
 */
package app.vehicles.lambda;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
public final class VehicleSheetObserver implements Function2 {
    public final Function0 onDismiss;
    public final Function1 onSubmit;
    public final Function1 onSelect;
    public final Function1 onError;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The change flags are fixed at updateChangedFlags(1) rather than taken from the caller's
        // Integer.
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(1);
        Function1 function1 = this.onError;
        VehicleSelectionScreens.vehicleSelectionContent(onDismiss, onSubmit, onSelect, function1, composer, changedBits);
        return Unit.INSTANCE;
    }

    public VehicleSheetObserver(Function0 function0, Function1 function1, Function1 function12, Function1 function13, int i) {
        this.onDismiss = function0;
        this.onSubmit = function1;
        this.onSelect = function12;
        this.onError = function13;
    }
}
