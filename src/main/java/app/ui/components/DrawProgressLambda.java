/*
 * Draws an animated check box: a rounded square coloured from two states, then a check mark whose
 * shape and drawn length follow two progress listeners. The square is one filled rounded rect when
 * fill and border colours match. Otherwise it is a fill inset by the stroke width plus a stroke
 * border set half a stroke in. The check is rebuilt on each call in pathHolder's path, measured,
 * and only its leading part is copied into the holder's segment and drawn. The path, measure and
 * segment are therefore shared scratch objects that every call overwrites.
 */
package app.ui.components;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import drawscope.Fill;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.graphics.Color;
import graphics.ModifierNode;
import androidx.compose.ui.graphics.PathMeasure;
import interpolation.ColorAlphaFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.State;
import ui.animation.FrameCallbackListener;

public final class DrawProgressLambda implements Function1 {
    public final DimensionStyle pathHolder;
    public final State startColor;
    public final State endColor;
    public final State trackColor;
    public final FrameCallbackListener.Listener firstProgress;
    public final FrameCallbackListener.Listener secondProgress;

    public DrawProgressLambda(DimensionStyle pathHolderValue, State startColor, State endColor, State trackColor, FrameCallbackListener.Listener firstProgress, FrameCallbackListener.Listener secondProgress) {
        this.pathHolder = pathHolderValue;
        this.startColor = startColor;
        this.endColor = endColor;
        this.trackColor = trackColor;
        this.firstProgress = firstProgress;
        this.secondProgress = secondProgress;
    }

    @Override
    public final Object invoke(Object drawScope) {
        final DrawScope scope = (DrawScope) drawScope;
        final float strokePx = scope.toPx(Level2.strokeWidth);
        // Floored to whole pixels, so 2.75px becomes 2.0px; every inset and offset below derives
        // from this value.
        final float strokeWidth = (float) Math.floor(strokePx);
        final State startState = this.startColor;
        final long startColorValue = ((Color) startState.getValue()).value;
        final State endState = this.endColor;
        final long endColorValue = ((Color) endState.getValue()).value;
        final float boxSize = scope.toPx(Level2.boxSize);
        final float halfStroke = strokeWidth / 2.0F;
        final Stroke stroke = new Stroke(strokeWidth, 0.0F, 0, 0, null, 30);
        // Width is the high 32 bits of the packed size, and the box is drawn as a square of this
        // width whatever the height.
        final float width = Float.intBitsToFloat((int) (scope.getSize() >> 32));
        if (Color.areEqual(startColorValue, endColorValue)) {
            // Same colour for fill and border: one filled box is enough.
            DrawScope.drawRoundRect(scope, startColorValue, 0L, (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(width) & 0xffffffffL, (long) Float.floatToRawIntBits(boxSize) << 32 | Float.floatToRawIntBits(boxSize) & 0xffffffffL, Fill.INSTANCE, 226);
        } else {
            final float doubleStroke = strokeWidth * 2;
            // Offsets and sizes are packed as two floats, x high and y low, with the same value in
            // both halves because the box is square.
            long innerTopLeft = (long) Float.floatToRawIntBits(strokeWidth) << 32 | Float.floatToRawIntBits(strokeWidth) & 0xffffffffL;
            long innerSize = (long) Float.floatToRawIntBits(width - doubleStroke) << 32 | Float.floatToRawIntBits(width - doubleStroke) & 0xffffffffL;
            // The radius is clamped at 0: a box radius of 2px with a 3px stroke would give -1 and
            // becomes 0.
            long innerRadius = (long) Float.floatToRawIntBits(Math.max(0.0F, boxSize - strokeWidth)) << 32 | Float.floatToRawIntBits(Math.max(0.0F, boxSize - strokeWidth)) & 0xffffffffL;

            DrawScope.drawRoundRect(scope, startColorValue, innerTopLeft, innerSize, innerRadius, Fill.INSTANCE, 224);
            // A stroke is centred on its outline, so insetting by half the stroke keeps the
            // border's outer edge on the box edge. With a 2px stroke and width 24, the border
            // starts at 1 and spans 22, reaching from 0 to 24.
            long borderTopLeft = (long) Float.floatToRawIntBits(halfStroke) << 32 | Float.floatToRawIntBits(halfStroke) & 0xffffffffL;
            long borderSize = (long) Float.floatToRawIntBits(width - strokeWidth) << 32 | Float.floatToRawIntBits(width - strokeWidth) & 0xffffffffL;
            long borderRadius = (long) Float.floatToRawIntBits(boxSize - halfStroke) << 32 | Float.floatToRawIntBits(boxSize - halfStroke) & 0xffffffffL;
            DrawScope.drawRoundRect(scope, endColorValue, borderTopLeft, borderSize, borderRadius, stroke, 224);
        }
        final State trackState = this.trackColor;
        final long trackColorValue = ((Color) trackState.getValue()).value;
        final float firstValue = ((Number) this.firstProgress.valueState.getValue()).floatValue();
        final float secondValue = ((Number) this.secondProgress.valueState.getValue()).floatValue();
        final Stroke checkStroke = new Stroke(strokeWidth, 0.0F, 2, 0, null, 26);
        final float checkWidth = Float.intBitsToFloat((int) (scope.getSize() >> 32));
        // If lerp returns its first value at 0 and its second at 1, the check's points are
        // (0.2,0.5), (0.4,0.7) and (0.8,0.3) of the width at secondValue 0. At 1 they are
        // (0.2,0.5), (0.5,0.5) and (0.8,0.5), a flat line.
        final float middleX = ColorAlphaFactory.lerp(0.4F, 0.5F, secondValue);
        final float middleY = ColorAlphaFactory.lerp(0.7F, 0.5F, secondValue);
        final float startY = ColorAlphaFactory.lerp(0.5F, 0.5F, secondValue);
        final float endY = ColorAlphaFactory.lerp(0.3F, 0.5F, secondValue);
        final DimensionStyle holder = this.pathHolder;
        final ModifierNode resetPath = holder.path;
        // Reset first so that points from the previous call do not accumulate in the shared path.
        resetPath.reset();
        final ModifierNode path = holder.path;
        // Y coordinates are also scaled by the width, so the mark is laid out in a square area.
        path.moveTo(0.2F * checkWidth, startY * checkWidth);
        path.lineTo(middleX * checkWidth, middleY * checkWidth);
        path.lineTo(0.8F * checkWidth, checkWidth * endY);
        final PathMeasure measure = holder.pathMeasure;
        measure.setPath(path);
        final ModifierNode segment = holder.segment;
        segment.reset();
        // Only the part of the check mark up to the current progress is drawn.
        measure.getSegment(0.0F, measure.internalMeasure.getLength() * firstValue, segment);
        // With firstValue 0.5 and a path 30px long, the first 15px are drawn; firstValue 0 gives
        // an empty segment.
        DrawScope.drawPath(scope, holder.segment, trackColorValue, checkStroke, 52);
        return Unit.INSTANCE;
    }
}
