/*
 * Captures the arguments of a ContentSection.scaffold call so the runtime can replay it. The boxed
 * invoke casts and unboxes, and the private overload calls scaffold with the flags word first,
 * then the two longs, the Composer and the remaining fields.
 */
package app.compose.lambdas;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ScaffoldLambda implements Function2 {
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final ComposableLambda $style;
    public final long $value;
    public final long $value2;
    public final boolean $visible;
    public final boolean $visible2;
    /**
     * Stored changed bits. With bit 0 forced, a captured 8 is sent through updateChangedFlags as
     * 9.
     */
    public final int $$changed;

    /**
     * The argument order differs from the call: changed comes first here, while scaffold takes the
     * Composer after the two longs.
     */
    public ScaffoldLambda(int changed, long value, long value2, Modifier modifier, ComposableLambda style, Function0 onClick, boolean visible, boolean visible2) {
        this.$value = value;
        this.$value2 = value2;
        this.$modifier = modifier;
        this.$visible = visible;
        this.$visible2 = visible2;
        this.$onClick = onClick;
        this.$style = style;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int changed) {
        ContentSection.scaffold(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$value, this.$value2, composer, this.$modifier, this.$style, this.$onClick, this.$visible, this.$visible2);
    }
}
