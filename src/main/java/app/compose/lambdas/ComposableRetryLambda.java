/*
 * Replays ClockFaceComposables.ClockCenter with the captured flag, brush, retry callback, state
 * and composable lambda, using the Composer from invoke.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that calls ClockFaceComposables.ClockCenter again with the captured arguments.
 */
public final class ComposableRetryLambda implements Function2 {
    public final boolean enabled;
    public final A0.a_2 brush;
    /**
     * The same Function0 instance is passed on each replay; it is not called here.
     */
    public final Function0 onRetry;
    public final ClockContentLambda state;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl colors;
    public final int flags;

    public ComposableRetryLambda(boolean enabled, A0.a_2 brush, Function0 onRetry,
            ClockContentLambda state,
            androidx.compose.runtime.internal.ComposableLambdaImpl colors, int i) {
        this.enabled = enabled;
        this.brush = brush;
        this.onRetry = onRetry;
        this.state = state;
        this.colors = colors;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg;
        ((Number) changed).intValue();
        // Bit 0 of the stored flags is set first, so 2 becomes 3; the changed value given to
        // invoke plays no part.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ClockFaceComposables.ClockCenter(this.enabled, this.brush, this.onRetry, this.state, this.colors, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
