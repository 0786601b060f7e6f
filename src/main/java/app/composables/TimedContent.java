/*
 * Replays ListItemComponents.ColoredLabel as a (Composer, Integer) function with the stored label
 * and long duration. flagsA with bit 0 set becomes the change bits through updateChangedFlags, so
 * 4 gives updateChangedFlags(5), while flagsB is passed unchanged as the last argument. The
 * caller's Integer is only type-checked.
 */
package app.composables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TimedContent implements Function2 {
    public final String label;
    public final long duration;
    public final int flagsA;
    public final int flagsB;

    public TimedContent(String label, int flagsA, int flagsB, long duration) {
        this.label = label;
        this.duration = duration;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(flagsA | 1);
        long duration = this.duration;
        int flagsB = this.flagsB;
        ListItemComponents.ColoredLabel(label, duration, composer, changed, flagsB);
        return Unit.INSTANCE;
    }
}
