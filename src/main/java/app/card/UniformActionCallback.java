/*
 * Wraps a no-argument action that runs once per invoke call and returns Unit.
 */
package app.card;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UniformActionCallback implements Function0 {
    public final int mode;
    public final Function0 action;

    public UniformActionCallback(int mode, Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public Object invoke() {
        // Each of modes 0 through 3 and the default branch invokes action exactly once, so the
        // mode value never changes what happens or what is returned.
        switch (mode) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
