/*
 * Draws the node's own content and then an image on top, translated horizontally by angle and
 * rotated 45 degrees. The canvas is saved before the transforms. The finally block always calls
 * SharedHelpers.commitTime with the draw context and the size read earlier, even when drawing
 * throws.
 */
package app.callbacks;

import drawing.ContentDrawer;
import drawing.DrawCommands;
import drawing.DrawContext;
import graphics.CanvasOps;
import graphics.ImageHandle;
import graphics.TintFilter;
import app.booking.SharedHelpers;
import androidx.compose.foundation.gestures.TransformScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PathDrawFunction1 implements Function1 {
    public final float angle;

    public final ImageHandle painter;

    public final TintFilter brush;

    public PathDrawFunction1(float angle, ImageHandle painter, TintFilter brush) {
        this.angle = angle;
        this.painter = painter;
        this.brush = brush;
    }

    @Override
    public final Object invoke(Object arg1) {
        float v = this.angle;
        ImageHandle image = this.painter;
        TintFilter filter = this.brush;
        ContentDrawer drawer = (ContentDrawer) arg1;
        // Content is drawn before save, so the translation and rotation do not affect it.
        drawer.drawContent();
        DrawContext drawContext = drawer.drawContext();
        // The size is captured before any transform so that finally can hand it to commitTime.
        long j = drawContext.getSize();
        drawContext.getCanvas().save();
        try {
            TransformScope transform = drawContext.transform;
            // Despite its name, angle is used as an x translation here, not as a rotation.
            transform.translate(v, 0.0f);
            CanvasOps canvas = ((DrawContext) transform.context).getCanvas();
            // rotate the canvas by 45 degrees about the origin
            int i = (int) (0 >> 32);
            // Both pivot components are zero, so the two translations cancel and only the rotation
            // takes effect.
            canvas.translate(Float.intBitsToFloat(i), Float.intBitsToFloat((int) (0 & 0xFFFFFFFFL)));
            canvas.rotate(45.0f);
            canvas.translate(-Float.intBitsToFloat(i), -Float.intBitsToFloat((int) (0 & 0xFFFFFFFFL)));
            DrawCommands.drawImage(drawer, image, filter);
            return Unit.INSTANCE;
        } finally {
            SharedHelpers.commitTime(drawContext, j);
        }
    }
}
