package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls ListItemComposables.ListItemEmpty again with the captured arguments.
 */
public final class ComposableStateLambda implements Function2 {
    public final d1.e_2 label;
    public final Function0 onClick;
    public final androidx.compose.ui.d_2.a_2 modifier;
    public final boolean enabled;
    public final ScaffoldConfig state;
    public final s0.i0_2 style;
    public final int flags;

    public ComposableStateLambda(d1.e_2 label,
            Function0 onClick,
            androidx.compose.ui.d_2.a_2 modifier, boolean enabled,
            ScaffoldConfig state, s0.i0_2 style, int i) {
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
        V0.m_2 composer = (V0.m_2) arg;
        ((Number) changed).intValue();
        // Sets bit 0 of the stored flags, so 2 becomes 3 and odd values stay the same. The
        // incoming changed value is read and discarded.
        int updateChangedFlags = u8.z_2.t(this.flags | 1);
        // Arguments follow field order, with label first and onClick second.
        ListItemComposables.ListItemEmpty(this.label, this.onClick, this.modifier, this.enabled, this.state, this.style, composer, updateChangedFlags);
        return Unit.a;
    }
}
