/*
 * Builds a cached draw step. It takes half the cached width, creates an image for that value, and
 * registers a PathDrawFunction1 that draws content plus the rotated image, offset by that
 * half-width.
 */
package app.callbacks;

import androidx.compose.ui.graphics.vector.DrawCache;
import graphics.ImageHandle;
import graphics.TintFilter;
import selection.HandleImages;

import kotlin.jvm.functions.Function1;

public final class SizedDrawFunction1 implements Function1 {
    public final long size;

    public SizedDrawFunction1(long size) { this.size = size; }

    @Override
    public final Object invoke(Object arg1) {
        DrawCache drawScope = (DrawCache) arg1;
        // The high 32 bits of the packed size hold the width as float bits, so a width of 48 gives
        // 24.
        float intBitsToFloat = Float.intBitsToFloat((int) (drawScope.cacheParams.getSize() >> 32)) / 2.0f;
        ImageHandle image = HandleImages.create(drawScope, intBitsToFloat);
        TintFilter filter = new TintFilter(5, this.size);
        return drawScope.onDrawWithContent(new PathDrawFunction1(intBitsToFloat, image, filter));
    }
}
