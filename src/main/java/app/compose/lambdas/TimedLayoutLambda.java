/*
 * Captures the arguments of a ContentSection.timedLayout call and replays them with the runtime's
 * Composer. The call takes the flags word first, then the two longs, the Composer and the
 * remaining fields.
 */
package app.compose.lambdas;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class TimedLayoutLambda implements Function2 {
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final ComposableLambda $style;
    /**
     * The value and value2 fields are both longs, passed second and third; a swap would compile
     * without error.
     */
    public final long $value;
    public final long $value2;
    public final boolean $visible;
    public final boolean $visible2;

    public TimedLayoutLambda(int changed, long value, long value2, Modifier modifier, ComposableLambda style, Function0 onClick, boolean visible, boolean visible2) {
        this.$visible = visible;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$visible2 = visible2;
        this.$style = style;
        this.$value = value;
        this.$value2 = value2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int changed) {
        // The flags are always updateChangedFlags(24577), and the changed value given to invoke is
        // not consulted.
        ContentSection.timedLayout(RecomposeScopeImplKt.updateChangedFlags(24577), this.$value, this.$value2, composer, this.$modifier, this.$style, this.$onClick, this.$visible, this.$visible2);
    }
}
