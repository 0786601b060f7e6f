/*
 * Binds a long to a one-argument callback so it can be run later as a no-argument function; each
 * invoke boxes the value and passes it to the callback.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DelayedCallbackLambda implements Function0 {
    public final Function1 callback;
    public final long value;

    public DelayedCallbackLambda(long value, Function1 callback) {
        this.callback = callback;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The callback's result is discarded, and invoke always returns Unit.
        this.callback.invoke(Long.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
