/*
 * Captures the arguments of a buttonBar call so the Compose runtime can run it again as a
 * Function2 of a Composer and a changed word. The boxed invoke unwraps both arguments and hands
 * them to a private overload, which calls ListItemKt.buttonBar with the stored values.
 */
package app.compose.lambdas;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ButtonBarLambda implements Function2 {
    public final Modifier.Companion $modifier;
    public final Function0 $onClick;
    public final ComposableLambda $style;
    public final boolean $visible;
    /**
     * This is the changed word the call uses. The int passed to invoke plays no part in it.
     */
    public final int $$changed;

    public ButtonBarLambda(Function0 onClick, boolean visible, Modifier.Companion modifier, ComposableLambda style, int changed) {
        this.$visible = visible;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$style = style;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // A first argument that is not a Composer throws ClassCastException, and a null second
        // argument throws NullPointerException when it is unboxed.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int changed) {
        // OR-ing the stored changed bits with 1 keeps bit 0 set, so a captured 6 becomes 7 before
        // RecomposeScopeImplKt.update.
        ListItemKt.buttonBar(this.$onClick, this.$visible, this.$modifier, this.$style, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}
