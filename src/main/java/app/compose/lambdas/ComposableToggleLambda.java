/*
 * Captures the arguments of a ClockFaceComposables.ClockHand call and repeats it with the Composer
 * given to invoke, returning Unit.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that calls ClockFaceComposables.ClockHand again with the captured arguments.
 */
public final class ComposableToggleLambda implements Function2 {
    public final PrefsEditor state;
    /**
     * Typed as Modifier.Companion, so a chained modifier cannot be stored here.
     */
    public final androidx.compose.ui.Modifier.Companion modifier;
    /**
     * Holds the ClockContentLambda that is passed as ClockHand's third argument.
     */
    public final ClockContentLambda colors;
    public final boolean enabled;
    /**
     * Changed flags from the original call; bit 0 is set before reuse.
     */
    public final int flags;

    public ComposableToggleLambda(PrefsEditor state, androidx.compose.ui.Modifier.Companion modifier,
            ClockContentLambda colors, boolean enabled, int i) {
        this.state = state;
        this.modifier = modifier;
        this.colors = colors;
        this.enabled = enabled;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg;
        ((Number) changed).intValue();
        // flags gets bit 0 set before updateChangedFlags, so 0 becomes 1 and 1 stays 1. The changed argument
        // is read and discarded.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ClockContentLambda clockContentLambda = this.colors;
        boolean enabled = this.enabled;
        ClockFaceComposables.ClockHand(this.state, this.modifier, clockContentLambda, enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
