/*
 * Content-draw callback that draws the wrapped content first. Then, when the configured size is
 * non-zero, it adds a horizontal line in the shape's colour along the bottom edge, with the size
 * scaled by the scope's density as its thickness.
 */
package app.ui.components;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import theme.Shape;
import unit.FloatUtils;

public final class DrawSpacerLambda implements Function1 {
    public final float size;
    public final Shape shape;

    public DrawSpacerLambda(float size, Shape shape) {
        this.size = size;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object drawScope) {
        final ContentDrawScope scope = (ContentDrawScope) drawScope;
        scope.drawContent();
        final float size = this.size;
        // A size of exactly zero skips the line, so only the content is drawn.
        if (FloatUtils.areEqual(size, 0.0F)) {
            return Unit.INSTANCE;
        } else {
            // size is multiplied by density, so 1 at density 2.75 gives a 2.75px line.
            final float strokeWidth = scope.getDensity() * size;
            // Offsets are packed with x in the high 32 bits and y in the low 32 bits; the line sits on the bottom edge.
            final float y = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) - strokeWidth / 2;
            // The line runs from x 0 to the full width. With height 48 and a 2px stroke, y is 47,
            // so the stroke covers 46 to 48 and stays inside the bounds.
            DrawScope.drawLine(scope, this.shape.color, (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL, (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.getSize() >> 32))) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL, strokeWidth, 0.0F, 496);
            return Unit.INSTANCE;
        }
    }
}
