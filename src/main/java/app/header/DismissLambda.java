/*
 * Zero-argument callback that calls the wrapped onDismiss once and returns Unit.
 */
package app.header;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissLambda implements Function0 {
    public final int kind;
    public final Function0 onDismiss;

    public DismissLambda(int kind, Function0 onDismiss) {
        this.kind = kind;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        // Every branch, including default for kind 3 or any other value, makes the same call, so
        // kind changes nothing.
        switch (kind) {
            case 0:
                onDismiss.invoke();
                return Unit.INSTANCE;
            case 1:
                onDismiss.invoke();
                return Unit.INSTANCE;
            case 2:
                onDismiss.invoke();
                return Unit.INSTANCE;

            case 4:
                onDismiss.invoke();
                return Unit.INSTANCE;

            default:
                onDismiss.invoke();
                return Unit.INSTANCE;
        }
    }
}
