package app.ui.components;

import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import mathutil.MathRounding;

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
        final int width = placeable.a_5;
        // A parent of 100 and a child of 40 give 30. A child larger than the parent gets a
        // negative offset and overflows on both sides.
        final int x = MathRounding.roundToInt((this.parentWidth - width) / 2.0F);
        final int height = placeable.d_4;
        Placeable.PlacementScope.v(placementScope, placeable, x, MathRounding.roundToInt((this.parentHeight - height) / 2.0F));
        return Unit.INSTANCE;
    }
}
