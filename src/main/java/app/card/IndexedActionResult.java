/*
 * Adapts a no-argument callback: invoke runs the wrapped action exactly once and returns Unit.
 */
package app.card;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedActionResult implements Function0 {
    public final int mode;
    public final Function0 action;

    public IndexedActionResult(int mode, Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public Object invoke() {
         // Mode 2 and the default branch both call action, so any mode value yields the same
         // single call.
         switch (mode) {
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
