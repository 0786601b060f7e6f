/*
 * A restart lambda that renders DurationText again for the captured long value.
 */
package app.compose.lambda;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LongArgLambda implements Function2 {
    public final long value;

    public LongArgLambda(int changed, long value) {
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Flags are built from the constant 1. The Integer argument is only checked for null and
        // type.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        DurationTextKt.DurationText(this.value, composer, flags);
        return Unit.INSTANCE;
    }
}
