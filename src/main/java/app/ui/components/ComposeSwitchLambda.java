/*
 * Defers a render call on a PriceBinding. It captures the receiver and six arguments, and when
 * invoked with a Composer calls theme.render with them and with flags built from the fixed
 * constant 1769473.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeSwitchLambda implements Function2 {
    public final PriceBinding theme;
    public final ToggleState state;
    public final long primary;
    public final long secondary;
    public final ZStackStyleTarget shape;
    public final boolean enabled;
    public final ComposableLambda textStyle;

    public ComposeSwitchLambda(PriceBinding theme, ToggleState state, long primary, long secondary, ZStackStyleTarget shape, boolean enabled, ComposableLambda textStyle, int dummy) {
        this.theme = theme;
        this.state = state;
        this.primary = primary;
        this.secondary = secondary;
        this.shape = shape;
        this.enabled = enabled;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        final Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        final int t = RecomposeScopeImplKt.updateChangedFlags(1769473);
        // theme is the receiver rather than an argument, so a null theme makes this throw
        // NullPointerException.
        this.theme.render(this.state, this.primary, this.secondary, this.shape, this.enabled, this.textStyle, composer2, t);
        return Unit.INSTANCE;
    }
}
