/*
 * Replays ClockFaceComposables.ClockFaceBackground with the captured modifier, elevation and
 * composable lambda, using the Composer supplied at invocation.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that calls ClockFaceComposables.ClockFaceBackground again with fixed changed flags.
 */
public final class ComposableDecorLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float elevation;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl colors;

    /**
     * The changed constructor argument is dropped, and only three values are kept.
     */
    public ComposableDecorLambda(androidx.compose.ui.Modifier modifier, float elevation, androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda, int changed) {
        this.modifier = modifier;
        this.elevation = elevation;
        this.colors = composableLambda;
    }

    @Override
    public final Object invoke(Object arg, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg;
        ((Number) changed).intValue();
        // A fixed constant rather than the original call's flags, so every replay passes the same
        // value through updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(433);
        androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda = this.colors;
        ClockFaceComposables.ClockFaceBackground(this.modifier, this.elevation, composableLambda, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
