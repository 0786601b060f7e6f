/*
 * Captures the arguments of a DrawerComposables.ModalDrawerContent call and replays it with the
 * Composer given at invocation. Neither the changed value passed to the constructor nor the one
 * passed to invoke is used. The flags always come from the constant 196615.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that calls DrawerComposables.ModalDrawerContent again with fixed changed flags.
 */
public final class ComposableCircleLambda implements Function2 {

    public final androidx.compose.runtime.internal.ComposableLambdaImpl label;
    public final androidx.compose.ui.Modifier modifier;
    public final DrawerStateHolder state;
    public final long color;
    public final boolean enabled;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;

    /**
     * The trailing changed parameter is accepted but not stored.
     */
    public ComposableCircleLambda(androidx.compose.runtime.internal.ComposableLambdaImpl label,
            androidx.compose.ui.Modifier modifier,
            DrawerStateHolder state, boolean enabled, long color,
            androidx.compose.runtime.internal.ComposableLambdaImpl content,
            int changed) {
        this.label = label;
        this.modifier = modifier;
        this.state = state;
        // The constructor takes enabled before color, and invoke passes them in that same order,
        // even though the fields are declared color first.
        this.color = color;
        this.enabled = enabled;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg;
        ((Number) changed).intValue();
        // A constant, so the same flags go through updateChangedFlags on every replay, whatever
        // the original call's flags were.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(196615);
        DrawerComposables.ModalDrawerContent(this.label, this.modifier, this.state, this.enabled, this.color, this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
