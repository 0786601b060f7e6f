/*
 * Wraps a no-argument callback: each invoke runs the wrapped action once and returns Unit,
 * whatever the mode.
 */
package app.card;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedActionCallback implements Function0 {
    public final int mode;
    public final Function0 action;

    public IndexedActionCallback(int mode, Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public Object invoke() {
        // Mode 0 and every other mode call the same action, so mode does not change the outcome.
        switch (mode) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
