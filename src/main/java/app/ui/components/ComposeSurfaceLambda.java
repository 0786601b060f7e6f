/*
 * Replays one call to androidx.compose.material.a_2.a, passing ten captured values, the Composer
 * given at invoke time and two ints. Those two ints are kept apart: changed goes through
 * updateChangedFlags with its lowest bit set and lands after the composer, while flags is passed
 * last as is.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import graphics.Typography;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeSurfaceLambda implements Function2 {
    public final ComposableLambda value;
    public final androidx.compose.ui.Modifier modifier;
    public final FragmentLoginBinding colors;
    public final boolean enabled;
    public final Typography shape;
    public final float elevation;
    public final long backgroundColor;
    public final long contentColor;
    public final long borderColor;
    public final Function2 content;
    public final int flags;
    public final int changed;

    /**
     * The constructor takes changed before flags, and both are plain ints, so swapping them at a
     * call site would not fail to compile.
     */
    public ComposeSurfaceLambda(ComposableLambda value, androidx.compose.ui.Modifier modifier, FragmentLoginBinding colors, boolean enabled, Typography shape, float elevation, long backgroundColor, long contentColor, long borderColor, Function2 content, int changed, int flags) {
        this.value = value;
        this.modifier = modifier;
        this.colors = colors;
        this.enabled = enabled;
        this.shape = shape;
        this.elevation = elevation;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        final Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        final int t = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The argument order mirrors the fields, with the computed t before the untouched flags.
        androidx.compose.material.a_2.a(this.value, this.modifier, this.colors, this.enabled, this.shape, this.elevation, this.backgroundColor, this.contentColor, this.borderColor, this.content, composer2, t, this.flags);
        return Unit.INSTANCE;
    }
}
