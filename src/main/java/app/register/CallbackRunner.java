/*
 * Wraps a Function0 so that invoking this runner runs it and returns Unit.INSTANCE.
 */
package app.register;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackRunner implements Function0 {
    public final int branch;
    public final Function0 callback;

    public CallbackRunner(int branch, Function0 callback) {
        this.branch = branch;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Both cases make the same call, and the callback's own return value is discarded either
        // way.
        switch (this.branch) {
            case 0:
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
