/*
 * Captures the arguments of a ListItemComposables.ListItem call and replays it with the Composer
 * passed to invoke. The flags never come from the caller, because both the constructor's changed
 * parameter and invoke's changed argument are discarded.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that calls ListItemComposables.ListItem again with fixed changed flags.
 */
public final class ComposableRowLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final ui.animation.V_2 transition;
    /**
     * The MutableState object itself is passed on, not its current value, so ListItem reads it
     * when it needs it.
     */
    public final androidx.compose.runtime.MutableState visibleState;
    public final m0.u0_2 shape;
    public final androidx.compose.ui.graphics.Shape textStyle;
    /**
     * duration is a long and the two widths are floats; all three are passed in this order, as the
     * sixth to eighth arguments.
     */
    public final long duration;
    public final float startWidth;
    public final float endWidth;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl colors;

    /**
     * changed is accepted but not stored.
     */
    public ComposableRowLambda(androidx.compose.ui.Modifier modifier,
            ui.animation.V_2 transition,
            androidx.compose.runtime.MutableState visibleState,
            m0.u0_2 shape,
            androidx.compose.ui.graphics.Shape textStyle, long duration,
            float startWidth,
            float endWidth,
            androidx.compose.runtime.internal.ComposableLambdaImpl colors, int changed) {
        this.modifier = modifier;
        this.transition = transition;
        this.visibleState = visibleState;
        this.shape = shape;
        this.textStyle = textStyle;
        this.duration = duration;
        this.startWidth = startWidth;
        this.endWidth = endWidth;
        this.colors = colors;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg;
        ((Number) changed).intValue();
        // A fixed constant, so every replay of ListItem gets the same updated flags, whatever the
        // first call passed.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
        ListItemComposables.ListItem(this.modifier, this.transition, this.visibleState, this.shape, this.textStyle, this.duration, this.startWidth, this.endWidth, this.colors, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
