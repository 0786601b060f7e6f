/*
 * Runs once per draw pass. It reads the current values of the three color states and the two
 * animation states, makes one or two DrawScope.f1 calls for the box, and makes one DrawScope.s0
 * call for the mark. Each pair of coordinates is packed into one long: the first float's raw bits
 * sit in the upper 32 bits and the second's in the lower 32, which is the same layout the code
 * reads back from scope.c(). The mark's path, measure and segment path live in the shared shape
 * object and are refilled on each call, so they hold only the latest frame.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Draws the box with one rounded rectangle when both colors match, otherwise with an inner
// fill and an outline, then draws the mark path cut to the animated length.
public final class DrawAnimatedLine implements Function1 {
   public final androidx.compose.runtime.State startColor;
   public final androidx.compose.runtime.State endColor;
   public final androidx.compose.ui.graphics.drawscope.Stroke offset;
   public final androidx.compose.runtime.State middleColor;
   public final androidx.compose.animation.core.Transition.TransitionAnimationState strokeState;
   public final androidx.compose.animation.core.Transition.TransitionAnimationState animation;
   public final androidx.compose.ui.graphics.drawscope.Stroke size;
   public final MapSerializer shape;

   public DrawAnimatedLine(androidx.compose.runtime.State startColor, androidx.compose.runtime.State endColor, androidx.compose.ui.graphics.drawscope.Stroke offset, androidx.compose.runtime.State middleColor, androidx.compose.animation.core.Transition.TransitionAnimationState strokeState, androidx.compose.animation.core.Transition.TransitionAnimationState animation, androidx.compose.ui.graphics.drawscope.Stroke size, MapSerializer shape) {
      this.startColor = startColor;
      this.endColor = endColor;
      this.offset = offset;
      this.middleColor = middleColor;
      this.strokeState = strokeState;
      this.animation = animation;
      this.size = size;
      this.shape = shape;
   }

   public Object invoke(Object drawScope) {
      androidx.compose.ui.graphics.drawscope.DrawScope scope = (androidx.compose.ui.graphics.drawscope.DrawScope)drawScope;
      long fillColor = ((androidx.compose.ui.graphics.Color)this.startColor.getValue()).a;
      long borderColor = ((androidx.compose.ui.graphics.Color)this.endColor.getValue()).a;
      // The corner radius is scope.s1 applied to TextFieldRow.cornerRadius, and every radius below
      // is derived from it.
      float cornerRadius = scope.s1(TextFieldRow.cornerRadius);
      androidx.compose.ui.graphics.drawscope.Stroke offset = this.offset;
      float strokeWidth = offset.a;
      float halfStroke = strokeWidth / 2.0F;
      // Takes the upper 32 bits of scope.c() as float bits. Only this one float is used, so both
      // the box and the mark are sized on a square of side width.
      float width = Float.intBitsToFloat((int)(scope.c() >> 32));
      // When Color.d(fillColor, borderColor) is true, a single f1 call with top-left 0 and style
      // Fill covers the box, and no separate outline is drawn.
      if (androidx.compose.ui.graphics.Color.d(fillColor, borderColor)) {
         androidx.compose.ui.graphics.drawscope.DrawScope.f1(scope, fillColor, 0L,
               (long)Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(width) & 0xffffffffL,
               (long)Float.floatToRawIntBits(cornerRadius) << 32 | Float.floatToRawIntBits(cornerRadius) & 0xffffffffL, androidx.compose.ui.graphics.drawscope.Fill.a, 226);
      } else {
         // The inner fill starts at (strokeWidth, strokeWidth) and spans width - 2*strokeWidth.
         // For example, width 40 and stroke 2 give top-left (2,2) and size 36. The inner radius is
         // clamped at 0, so a stroke wider than the corner radius cannot give a negative radius.
         long innerTopLeft = (long)Float.floatToRawIntBits(strokeWidth) << 32 | Float.floatToRawIntBits(strokeWidth) & 0xffffffffL;
         float innerSize = width - 2 * strokeWidth;
         long innerSizeHigh = Float.floatToRawIntBits(innerSize);
         int innerSizeLow = Float.floatToRawIntBits(innerSize);
         float innerRadius = Math.max(0.0F, cornerRadius - strokeWidth);
         androidx.compose.ui.graphics.drawscope.DrawScope.f1(scope, fillColor, innerTopLeft, innerSizeLow & 0xffffffffL | innerSizeHigh << 32,
               (long)Float.floatToRawIntBits(innerRadius) << 32 | Float.floatToRawIntBits(innerRadius) & 0xffffffffL, androidx.compose.ui.graphics.drawscope.Fill.a, 224);
         // The outline sits on the stroke's centre line: its top-left is halfStroke, its size is
         // width - strokeWidth and its radius is cornerRadius - halfStroke. With width 40 and
         // stroke 2, it runs from 1 to 39 on each axis.
         long halfStrokeHigh = Float.floatToRawIntBits(halfStroke);
         long borderTopLeft = Float.floatToRawIntBits(halfStroke) & 0xffffffffL | halfStrokeHigh << 32;
         float borderSize = width - strokeWidth;
         long borderSizeHigh = Float.floatToRawIntBits(borderSize);
         long borderSizePacked = Float.floatToRawIntBits(borderSize) & 0xffffffffL | borderSizeHigh << 32;
         float borderRadius = cornerRadius - halfStroke;
         long borderRadiusHigh = Float.floatToRawIntBits(borderRadius);
         androidx.compose.ui.graphics.drawscope.DrawScope.f1(scope, borderColor, borderTopLeft, borderSizePacked, Float.floatToRawIntBits(borderRadius) & 0xffffffffL | borderRadiusHigh << 32, offset, 224);
      }

      long markColor = ((androidx.compose.ui.graphics.Color)this.middleColor.getValue()).a;
      // drawFraction scales how much of the path length is kept, and crossFraction moves the
      // path's three points.
      float drawFraction = ((Number)this.strokeState.x.getValue()).floatValue();
      float crossFraction = ((Number)this.animation.x.getValue()).floatValue();
      float markWidth = Float.intBitsToFloat((int)(scope.c() >> 32));
      // Each lerp gives its first value at crossFraction 0 and its second at 1. At 0 the points
      // are (0.2,0.5), (0.4,0.7) and (0.8,0.3) times markWidth. At 1 every y is 0.5 and the middle
      // x is 0.5, so the three points lie on one horizontal line.
      float middleX = androidx.compose.ui.util.MathHelpersKt.lerp(0.4F, 0.5F, crossFraction);
      float middleY = androidx.compose.ui.util.MathHelpersKt.lerp(0.7F, 0.5F, crossFraction);
      float startY = androidx.compose.ui.util.MathHelpersKt.lerp(0.5F, 0.5F, crossFraction);
      float endY = androidx.compose.ui.util.MathHelpersKt.lerp(0.3F, 0.5F, crossFraction);
      MapSerializer shape = this.shape;
      shape.path.k();
      androidx.compose.ui.graphics.Path path = shape.path;
      path.a(0.2F * markWidth, startY * markWidth);
      path.c(middleX * markWidth, middleY * markWidth);
      path.c(0.8F * markWidth, markWidth * endY);
      p1.n_2 measure = shape.pathMeasure;
      measure.a(path);
      androidx.compose.ui.graphics.Path segment = shape.segmentPath;
      segment.k();
      // The start distance is fixed at 0 and the end is measure.a.getLength() times drawFraction.
      // For example, a length of 100 at fraction 0.25 gives 25. segment, reset just above, is the
      // last argument.
      measure.b(0.0F, measure.a.getLength() * drawFraction, segment);
      androidx.compose.ui.graphics.drawscope.Stroke size = this.size;
      // shape.segmentPath is the same object as segment, so s0 receives the path that was just
      // passed to measure.b, drawn with the size stroke.
      androidx.compose.ui.graphics.drawscope.DrawScope.s0(scope, shape.segmentPath, markColor, size, 52);
      return Unit.INSTANCE;
   }
}
