/*
 * Replays a SliderKt.paddedContent call with a captured long, a callback and two booleans when
 * invoked with a Composer. The boxed invoke casts and unboxes, and the private overload makes the
 * call.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class PaddedContentLambda implements Function2 {
    public final long $enabled;
    public final Function0 $onRetry;
    public final boolean $value;
    public final boolean $value2;

    public PaddedContentLambda(long enabled, Function0 onRetry, boolean value, boolean value2, int changed) {
        this.$enabled = enabled;
        this.$onRetry = onRetry;
        this.$value = value;
        this.$value2 = value2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int changed) {
        // The flags are always updateChangedFlags(1), whatever changed value is given to invoke.
        SliderKt.paddedContent(this.$enabled, this.$onRetry, this.$value, this.$value2, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    }
}
