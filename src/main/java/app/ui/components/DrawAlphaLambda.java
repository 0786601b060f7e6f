/*
 * Draw callback that fills the whole draw area with one colour at an alpha read from a State on
 * each call, so the fill follows the state.
 */
package app.ui.components;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.State;

public final class DrawAlphaLambda implements Function1 {
    public final long color;
    public final State alphaState;

    public DrawAlphaLambda(long color, State alphaState) {
        this.color = color;
        this.alphaState = alphaState;
    }

    @Override
    public final Object invoke(Object drawScope) {
        final DrawScope drawScope1 = (DrawScope) drawScope;
        // Clamped to 0..1: a state value of 1.3 draws fully opaque and -0.2 fully transparent.
        final float alpha = kotlin.ranges.RangesKt.coerceIn(((Number) this.alphaState.getValue()).floatValue(), 0.0F, 1.0F);
        DrawScope.drawRect(drawScope1, this.color, 0L, alpha, null, 118);
        return Unit.INSTANCE;
    }
}
