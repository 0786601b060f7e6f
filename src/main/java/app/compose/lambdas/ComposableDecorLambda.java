package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls ClockFaceComposables.ClockFaceBackground again with fixed changed flags.
 */
public final class ComposableDecorLambda implements Function2 {
    public final androidx.compose.ui.d_2 modifier;
    public final float elevation;
    public final d1.e_2 colors;

    /**
     * The changed argument is not stored.
     */
    public ComposableDecorLambda(androidx.compose.ui.d_2 modifier, float elevation, d1.e_2 composableLambda, int changed) {
        this.modifier = modifier;
        this.elevation = elevation;
        this.colors = composableLambda;
    }

    @Override
    public final Object invoke(Object arg, Object changed) {
        V0.m_2 composer = (V0.m_2) arg;
        ((Number) changed).intValue();
        // Fixed at 433 on every call, independent of both the constructor's and invoke's changed
        // values.
        int updateChangedFlags = u8.z_2.t(433);
        d1.e_2 composableLambda = this.colors;
        ClockFaceComposables.ClockFaceBackground(this.modifier, this.elevation, composableLambda, composer, updateChangedFlags);
        return Unit.a;
    }
}
