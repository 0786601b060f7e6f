/*
 * Runs a wrapped no-argument action when invoked and returns Unit; mode is stored, but every
 * switch branch makes the same single call.
 */
package app.card;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchedActionCallback implements Function0 {
    public final int mode;
    public final Function0 action;

    public SwitchedActionCallback(int mode, Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public Object invoke() {
        // Modes 0, 1 and any other value all reach action.invoke() exactly once.
        switch (mode) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
