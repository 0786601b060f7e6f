/*
 * Draws a rectangle over the draw scope, passing the captured duration value as drawRect's second
 * argument, but only while the holder reports hovered or focused.
 */
package app.callbacks;

import drawing.DrawCommands;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HolderDurationFunction1 implements Function1 {
    public final ScreenStateHolder holder;

    public final long duration;

    public HolderDurationFunction1(ScreenStateHolder holder, long duration) {
        this.holder = holder;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object arg1) {
        DrawCommands drawScope = (DrawCommands) arg1;
        // Both flags are read on every draw, so the rectangle follows state changes without
        // recreating this callback.
        if ((Boolean) holder.hovered.getValue() || (Boolean) holder.focused.getValue()) {
            DrawCommands.drawRect(drawScope, duration, 0L, 0.0F, null, 126);
        }
        return Unit.INSTANCE;
    }
}
