/*
 * Places the child of a vertically scrolling layout. It computes bounds from measurer's cursor
 * offset, transformed text and current layout result. It then passes those bounds, the child index
 * and the child's height to the shared scroller position. Finally it places the child shifted
 * vertically by the negated scroll offset.
 */
package app.callbacks;

import geometry.CharacterBounds;
import androidx.compose.foundation.gestures.Orientation;
import text.TextLayoutResultHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutPlacementFunction1 implements Function1 {
    public final VerticalScrollLayout measurer;

    public final androidx.compose.ui.layout.Placeable placeable;

    public final int index;

    public LayoutPlacementFunction1(VerticalScrollLayout measurer, androidx.compose.ui.layout.Placeable placeable, int index) {
        this.measurer = measurer;
        this.placeable = placeable;
        this.index = index;
    }

    @Override
    public final Object invoke(Object arg1) {
        androidx.compose.ui.layout.Placeable.PlacementScope scope = (androidx.compose.ui.layout.Placeable.PlacementScope) arg1;
        VerticalScrollLayout measurer = this.measurer;
        int size = measurer.cursorOffset;
        BoundsClamper holder = measurer.textLayoutResult.invoke();
        // With no current layout result, the bounds are computed from a null layout.
        TextLayoutResultHolder textLayoutResultHolder = holder != null ? holder.layoutResult : null;
        androidx.compose.ui.layout.Placeable placeable = this.placeable;
        int placeableWidth = placeable.getWidth();
        CharacterBounds placementBounds = LayoutBoundsKt.placementBounds(scope, size, measurer.transformedText, textLayoutResultHolder, false, placeableWidth);
        Orientation orientation = Orientation.Vertical;
        int placeableHeight = placeable.getHeight();
        LayoutItem layoutItem = measurer.scrollerPosition;
        // The scroller position lives on measurer, so the offset read on the next line is shared
        // state, not local to this call.
        layoutItem.update(orientation, placementBounds, this.index, placeableHeight);
        // The offset is negated and then rounded, so a scroll offset of 12.6 places the child at y
        // = -13.
        scope.placeRelative(placeable, 0, Math.round(-layoutItem.offset.getFloatValue()), 0.0F);
        return Unit.INSTANCE;
    }
}
