/*
 * Placement callback that centres one placeable inside a parent of the given width and height,
 * rounding half-pixel offsets.
 */
package app.ui.components;

import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class PlaceCenteredLambda implements Function1 {
    public final int parentWidth;
    public final Placeable placeable;
    public final int parentHeight;

    public PlaceCenteredLambda(int parentWidth, int parentHeight, Placeable placeable) {
        this.parentWidth = parentWidth;
        this.placeable = placeable;
        this.parentHeight = parentHeight;
    }

    @Override
    public final Object invoke(Object scope) {
        final Placeable.PlacementScope placementScope = (Placeable.PlacementScope) scope;
        final Placeable placeable = this.placeable;
        final int width = placeable.getWidth();
        // A parent of 100 and a child of 41 give 29.5, which rounds to 30. A child wider than the
        // parent gets a negative offset and overflows both sides.
        final int x = MathKt.roundToInt((this.parentWidth - width) / 2.0F);
        final int height = placeable.getHeight();
        placementScope.place(placeable, x, MathKt.roundToInt((this.parentHeight - height) / 2.0F), 0.0F);
        return Unit.INSTANCE;
    }
}
