/*
 * Replays a ShadowPainter.drawShadow call with the captured source, modifier and duration each
 * time it is invoked with a Composer and an int. The incoming int is never read, and the changed
 * mask comes from a fixed value instead.
 */
package app.callbacks;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.text.selection.OffsetProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLongFunction2 implements Function2 {
    public final OffsetProvider source;

    public final Modifier modifier;

    public final long duration;

    public ComposeLongFunction2(OffsetProvider source, Modifier modifier, long duration, int i) {
        this.source = source;
        this.modifier = modifier;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int intValue = (Integer) arg2;
        // Constant 1 sets only the lowest bit before updateChangedFlags, so no mask from the
        // caller of invoke ever reaches drawShadow.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        Modifier modifier = this.modifier;
        long duration = this.duration;
        ShadowPainter.drawShadow(this.source, modifier, duration, composer, changed);
        return Unit.INSTANCE;
    }
}
