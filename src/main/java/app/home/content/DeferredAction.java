/*
 * Runs a one-argument callback with a stored argument and then stops a Firebase Performance Trace,
 * so the trace ends only after the callback returns.
 */
package app.home.content;

import com.google.firebase.perf.metrics.Trace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object arg;
    public final Object extra;

    public DeferredAction(Object target, Object arg, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        // Only a default branch exists, so kind never changes the result; if the callback throws,
        // stop is not reached.
        switch (kind) {
            default: {
                Function1 callback = (Function1) this.target;
                callback.invoke(this.arg);
                ((Trace) this.extra).stop();

                return Unit.INSTANCE;
            }

        }
    }
}
