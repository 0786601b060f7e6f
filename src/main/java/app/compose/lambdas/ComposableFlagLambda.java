/*
 * Captures the modifier, PrefsEditor, count and enabled flag of a ClockFaceComposables.ClockLabel
 * call and repeats that call with the Composer passed to invoke.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that calls ClockFaceComposables.ClockLabel again with the captured arguments.
 */
public final class ComposableFlagLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final PrefsEditor state;
    /**
     * Passed unchanged as the third ClockLabel argument; no range is checked here.
     */
    public final int count;
    public final boolean enabled;

    /**
     * The final changed parameter is not stored, so nothing from the original call's flags
     * survives into a replay.
     */
    public ComposableFlagLambda(androidx.compose.ui.Modifier modifier, PrefsEditor state, int count, boolean enabled, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.count = count;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg;
        ((Number) changed).intValue();
        // Always passes RecomposeScopeImplKt.updateChangedFlags(1), whatever changed value was supplied at construction or
        // invocation.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ClockFaceComposables.ClockLabel(this.modifier, this.state, this.count, this.enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
