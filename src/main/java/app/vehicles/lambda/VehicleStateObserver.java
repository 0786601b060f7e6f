/*
 * Composable content lambda that renders vehicle details by forwarding a Modifier, one
 * zero-argument and four single-argument callbacks, then a Composer and flags, to
 * vehicleDetailsContent. It behaves the same as VehicleStateCollector.
 */
package app.vehicles.lambda;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
public final class VehicleStateObserver implements Function2 {
    public final androidx.compose.ui.Modifier owner;
    public final Function1 onSubmit;
    /**
     * The only Function0 among the callbacks; it fills vehicleDetailsContent's third slot.
     */
    public final Function0 onCancel;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final Function1 onError;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(1);
        Function1 function1 = this.onError;
        // Arguments follow constructor order, so swapping two Function1 constructor arguments
        // would silently swap their roles.
        VehicleDetailsScreens.vehicleDetailsContent(owner, onSubmit, onCancel, onSelect, onDismiss, function1, composer, changedBits);
        return Unit.INSTANCE;
    }

    public VehicleStateObserver(androidx.compose.ui.Modifier modifier, Function1 function1, Function0 function0, Function1 function12, Function1 function13, Function1 function14, int i) {
        this.owner = modifier;
        this.onSubmit = function1;
        this.onCancel = function0;
        this.onSelect = function12;
        this.onDismiss = function13;
        this.onError = function14;
    }
}
