/*
 * Runs one of two actions over four untyped slots, chosen by kind. Kind 0 launches a
 * SheetHideCoroutine in a coroutine scope, and any other kind hands the slots to StateFlowsKt.f
 * and returns its result.
 */
package app.vehicles.ui;

import app.compose.lambdas.LazyListState;

import com.stripe.android.uicore.utils.StateFlowsKt;

import flows.ValueFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CoroutineOrFlowAction implements Function0 {

    /**
     * Only 0 is singled out; every other value takes the default branch.
     */
    public final int kind;
    public final Object scope;
    public final Object owner;
    public final Object callback;
    public final Object data;

    public CoroutineOrFlowAction(Object scope, Object owner, Object callback, Object data, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.owner = owner;
        this.callback = callback;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                addvehicle.viewmodel.AddVehicleViewModel data = (addvehicle.viewmodel.AddVehicleViewModel) this.data;
                LazyListState owner = (LazyListState) this.owner;
                Function0 onComplete = (Function0) callback;
                // The slots map as follows: scope to a CoroutineScope, owner to a LazyListState,
                // callback to the completion Function0 and data to the view model. A mismatched
                // kind makes these casts throw ClassCastException. Invoke returns Unit without
                // waiting for the coroutine.
                SheetHideCoroutine coroutine = new SheetHideCoroutine(owner, onComplete, data, null);
                kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) scope, null, null, coroutine, 3);
                return Unit.INSTANCE;
            default:
                return StateFlowsKt.f((results.ResultCallback) scope, (ValueFlow) this.owner, (ValueFlow) callback, (ValueFlow) this.data);
        }
    }
}
