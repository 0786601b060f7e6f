/*
 * Replays a ClockFaceComposables.ClockFaceContent call with the six captured values and the
 * Composer passed at invocation, and always returns Unit.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that calls ClockFaceComposables.ClockFaceContent again with the captured arguments.
 */
public final class ComposableContentLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final PrefsEditor scope;
    public final ClockContentLambda state;
    public final androidx.compose.ui.layout.MeasurePolicy containerPadding;
    public final A0.a_2 startBrush;
    public final A0.a_2 endBrush;
    /**
     * Changed flags of the original call, reused with bit 0 set.
     */
    public final int flags;

    public ComposableContentLambda(androidx.compose.ui.Modifier modifier, PrefsEditor columnScope, ClockContentLambda clockContentLambda, androidx.compose.ui.layout.MeasurePolicy innerPadding, A0.a_2 startBrush, A0.a_2 endBrush, int i) {
        this.modifier = modifier;
        // Constructor parameters are stored under other names: columnScope goes to scope,
        // clockContentLambda to state and innerPadding to containerPadding.
        this.scope = columnScope;
        this.state = clockContentLambda;
        // Stored as a MeasurePolicy and passed as the fourth argument of ClockFaceContent.
        this.containerPadding = innerPadding;
        // startBrush and endBrush share one type, so swapping them at construction would still
        // compile; they are passed fifth and sixth, in that order.
        this.startBrush = startBrush;
        this.endBrush = endBrush;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object arg, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg;
        ((Number) changed).intValue();
        // Sets the low bit of the stored flags before updateChangedFlags, so 6 becomes 7 and 7 stays 7. The
        // changed argument is not used.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ClockContentLambda clockContentLambda = this.state;
        A0.a_2 brushHolder = this.startBrush;
        A0.a_2 brushHolder2 = this.endBrush;
        ClockFaceComposables.ClockFaceContent(this.modifier, this.scope, clockContentLambda, this.containerPadding, brushHolder, brushHolder2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
