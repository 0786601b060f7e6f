/*
 * Wraps a Function0 so that calling it runs the wrapped action and then returns Unit.INSTANCE,
 * discarding whatever the action itself returned.
 */
package app.booking.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
    public final int variant;
    public final Function0 action;

    public ActionInvoker(int variant, Function0 action) {
        this.variant = variant;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches run the same two steps, so the value of variant does not change the
        // outcome.
        switch (this.variant) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
