/*
 * Captures an animation value, a mutable state, a row spec, a modifier and a composable lambda. On
 * invoke it replays them into FloatDefaults.render with the given Composer, using flags derived
 * from the fixed constant 49 while only casting the changed argument.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import theme.ComposeRowSpec;
import ui.animation.AnimationValue;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeHostLambda implements Function2 {
    public final AnimationValue state;
    public final MutableState content;
    public final ComposeRowSpec style;
    public final androidx.compose.ui.Modifier modifier;
    public final ComposableLambda labelStyle;

    /**
     * The field named style receives the shape argument.
     */
    public ComposeHostLambda(AnimationValue state, MutableState content, ComposeRowSpec shape, androidx.compose.ui.Modifier modifier, ComposableLambda labelStyle, int dummy) {
        this.state = state;
        this.content = content;
        this.style = shape;
        this.modifier = modifier;
        this.labelStyle = labelStyle;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        final Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // A fixed value rather than a stored one, so every invoke computes the same flags.
        final int t = RecomposeScopeImplKt.updateChangedFlags(49);
        FloatDefaults.render(this.state, this.content, this.style, this.modifier, this.labelStyle, composer2, t);
        return Unit.INSTANCE;
    }
}
