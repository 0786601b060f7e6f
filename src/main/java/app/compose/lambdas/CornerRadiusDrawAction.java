/*
 * Draws a horizontal stroke across the drawing area at half the stroke width from the top, passing
 * the captured long as the first value after the scope.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Draw block that calls androidx.compose.ui.graphics.drawscope.DrawScope.F from (0, w / 2) to (drawing width, w / 2) with width w,
 * where w is the captured value in pixels.
 */
public final class CornerRadiusDrawAction implements Function1 {
    public final float radius;
    public final long size;

    public CornerRadiusDrawAction(long size, float radius) {
        this.radius = radius;
        this.size = size;
    }

    @Override
    public final Object invoke(Object arg) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) arg;
        float radius = this.radius;
        // s1 is called three times on the same radius; px is the stroke width, and the other two
        // results give the y coordinate.
        float px = drawScope.s1(radius);
        float px2 = drawScope.s1(radius) / 2;
        // Packs x into the high 32 bits and y into the low 32 bits of a long; with s1 returning 8,
        // y is 4 and the start point is (0, 4).
        long typeCasting = ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(px2) & 4294967295L);
        long drawSize = drawScope.c();

        float px3 = drawScope.s1(radius) / 2;
        // The end x is the float stored in the high 32 bits of the long from c(), so with a width
        // of 300 and the same 8, the end point is (300, 4).
        long typeCasting2 = ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawSize >> 32))) << 32) | (Float.floatToRawIntBits(px3) & 4294967295L);
        androidx.compose.ui.graphics.drawscope.DrawScope.F(drawScope, this.size, typeCasting, typeCasting2, px, null, 496);
        return Unit.INSTANCE;
    }
}
