/*
 * Replays ListItemComposables.ListItemEmpty with the captured label lambda, click callback,
 * modifier, enabled flag, ScaffoldConfig and padding, using the Composer passed to invoke.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that calls ListItemComposables.ListItemEmpty again with the captured arguments.
 */
public final class ComposableStateLambda implements Function2 {
    public final androidx.compose.runtime.internal.ComposableLambdaImpl label;
    public final Function0 onClick;
    /**
     * Typed as Modifier.Companion, so only the companion instance can be captured here, not a
     * built modifier chain.
     */
    public final androidx.compose.ui.Modifier.Companion modifier;
    public final boolean enabled;
    public final ScaffoldConfig state;
    public final androidx.compose.foundation.layout.PaddingValues style;
    public final int flags;

    public ComposableStateLambda(androidx.compose.runtime.internal.ComposableLambdaImpl label,
            Function0 onClick,
            androidx.compose.ui.Modifier.Companion modifier, boolean enabled,
            ScaffoldConfig state, androidx.compose.foundation.layout.PaddingValues style, int i) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.state = state;
        this.style = style;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg;
        ((Number) changed).intValue();
        // Bit 0 of the stored flags is forced on, so for example 0 becomes 1; invoke's changed
        // argument is unused.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ListItemComposables.ListItemEmpty(this.label, this.onClick, this.modifier, this.enabled, this.state, this.style, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
