/*
 * One Function1 whose behaviour is fixed by kind. Kind 0 is a draw callback that paints the
 * content and then a text cursor. Every other kind handles a picker item selection by flipping a
 * boolean state and launching a scroll task. The five untyped slots are cast differently per kind,
 * so a constructor call must place objects in the slots the chosen kind expects.
 */
package app.callbacks;

import app.compose.input.EditValue;
import app.compose.input.OffsetMapper;
import app.compose.lambdas.PickerDefaults;
import app.compose.lambdas.ScrollToItemBlock;
import app.compose.lists.ListState;
import app.compose.material.PickerState;
import app.compose.text.SelectionRange;
import app.coroutines.Launchers;
import app.coroutines.TaskScope;
import app.geometry.BoundsRect;
import app.graphics.PaintBrush;
import app.graphics.draw.ContentDrawer;
import app.graphics.draw.DrawOps;
import androidx.compose.runtime.MutableState;
import app.text.cursor.CursorAnimation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

public final class LayoutLambda implements Function1 {
    public final int kind;
    /**
     * Slot contents depend on kind. For 0 they are cursor animation, offset mapper, edit value,
     * field state and brush. Otherwise they are task scope, boolean state, list state, item range
     * and picker state.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public LayoutLambda(int kind, Object first, Object second, Object third, Object fourth, Object fifth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object o) {
        Object first = this.first;
        Object fourth = this.fourth;
        Object fifth = this.fifth;
        Object third = this.third;
        Object second = this.second;
        switch (this.kind) {
            case 0:
                {
                    // Draws the content, then the cursor line at the caret position.
                    ContentDrawer drawer = (ContentDrawer) o;
                    drawer.drawContent();
                    float alpha = ((CursorAnimation) first).alpha.currentValue();
                    // When the blink animation's alpha is zero, only the content is drawn.
                    if (alpha != 0.0F) {
                        long selection = ((EditValue) third).selection;
                        int stability = SelectionRange.stability;
                        // The high 32 bits of the packed selection are used as the caret offset.
                        // It is mapped from original to transformed text so it matches the
                        // laid-out string.
                        int transformedOffset = ((OffsetMapper) second).originalToTransformed((int) (selection >> 32));
                        LayoutResultHolder layoutResult = ((InputFieldState) fourth).layoutResult();
                        BoundsRect cursorRect;
                        if (layoutResult != null) {
                            cursorRect = layoutResult.layout.getCursorRect(transformedOffset);
                        } else {
                            // Before any layout exists, the cursor falls back to an empty
                            // rectangle at the origin.
                            cursorRect = new BoundsRect(0.0F, 0.0F, 0.0F, 0.0F);
                        }
                        // Thickness is converted to pixels and floored, with a minimum of one
                        // pixel, so a 0.6px thickness still draws a 1px line.
                        float width = (float) Math.floor(drawer.toPx(CursorMetrics.thickness));
                        if (width < 1.0F) {
                            width = 1.0F;
                        }
                        // Starts as half the width (the lowest allowed x), then holds the clamped x.
                        float clampedX = width / 2;
                        float x = cursorRect.left + clampedX;
                        // The canvas width is the float stored in the high 32 bits of the packed
                        // size. The cursor centre is kept at least half a line width from both the
                        // left and right edges.
                        float maxX = Float.intBitsToFloat((int) (drawer.getSize() >> 32)) - clampedX;
                        if (x > maxX) {
                            x = maxX;
                        }
                        // If the canvas is narrower than the line, maxX falls below the lower
                        // bound and this check leaves clampedX at half the width.
                        if (!(x < clampedX)) {
                            clampedX = x;
                        }
                        float lineX;
                        // Snaps to pixels: an odd width centres on a pixel and an even width on a
                        // pixel boundary. With width 3 and cursor left 10.2, x is 11.7 and snaps
                        // to 11.5. With width 2 and left 4.4, x is 5.4 and rounds to 5.
                        if ((int) width % 2 == 1) {
                            lineX = (float) Math.floor(clampedX) + 0.5F;
                        } else {
                            lineX = (float) Math.rint(clampedX);
                        }
                        // Both end points pack x into the high 32 bits and y into the low 32 bits,
                        // giving a vertical line from the cursor top to its bottom.
                        long start = (long) Float.floatToRawIntBits(lineX) << 32 | Float.floatToRawIntBits(cursorRect.top) & 0xffffffffL;
                        long lineXBits = Float.floatToRawIntBits(lineX);
                        long end = Float.floatToRawIntBits(cursorRect.bottom) & 0xffffffffL | lineXBits << 32;
                        DrawOps.drawLine(drawer, (PaintBrush) fifth, start, end, width, alpha, 432);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    int intValue = (Integer) o;
                    MutableState flag = (MutableState) second;
                    float spacing = PickerDefaults.spacing;
                    // The boolean is inverted on every selection, before the scroll starts.
                    flag.setValue(!(Boolean) flag.getValue());
                    ListState listState = (ListState) third;
                    PickerState pickerState = (PickerState) fifth;
                    IntRange range = (IntRange) fourth;
                    // The scroll runs asynchronously in the given scope, so this callback returns
                    // before the list has moved.
                    ScrollToItemBlock block = new ScrollToItemBlock(listState, intValue, range, pickerState, null);
                    Launchers.launch((TaskScope) first, null, null, block, 3);
                    return Unit.INSTANCE;
                }
        }
    }
}
