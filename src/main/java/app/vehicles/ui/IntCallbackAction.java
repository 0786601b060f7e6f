/*
 * Defers an action on an int: kind 0 passes the boxed value to a Function1 target, and any other
 * kind calls startCharging with it on a ChargingViewModel.
 */
package app.vehicles.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallbackAction implements Function0 {

    public final int kind;
    public final Object target;
    public final int value;

    /**
     * The argument order (value, kind, target) differs from the field order. The target must have
     * the type its kind expects, or invoke throws ClassCastException.
     */
    public IntCallbackAction(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Integer integer = value;
                ((Function1) target).invoke(integer);
                return Unit.INSTANCE;
            default:
                ((app.ui.dispatch.ChargingViewModel) target).startCharging(value);
                return Unit.INSTANCE;
        }
    }
}
