/*
 * Replays one TextFieldLayout.decorationBox call. The constructor keeps the modifier, inner
 * content, four composable slots, enabled flag, alpha, tab state and the caller's changed flags,
 * and invoke passes them back with the current Composer. Only the stored flags feed the call; the
 * Integer given to invoke is cast and otherwise ignored.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layouts.TabState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeStyleLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final Function2 content;
    public final ComposableLambda backgroundStyle;
    public final ComposableLambda contentStyle;
    public final ComposableLambda borderStyle;
    public final ComposableLambda iconStyle;
    public final boolean enabled;
    public final float alpha;
    public final TabState brush;
    /**
     * Change flags of the original call, reused on every invoke after their lowest bit is set.
     */
    public final int changedFlags;

    public ComposeStyleLambda(androidx.compose.ui.Modifier modifier, Function2 content, ComposableLambda backgroundStyle, ComposableLambda contentStyle, ComposableLambda borderStyle, ComposableLambda iconStyle, boolean enabled, float alpha, TabState brush, int changedFlags) {
        this.modifier = modifier;
        this.content = content;
        this.backgroundStyle = backgroundStyle;
        this.contentStyle = contentStyle;
        this.borderStyle = borderStyle;
        this.iconStyle = iconStyle;
        this.enabled = enabled;
        this.alpha = alpha;
        this.brush = brush;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        final Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // For example, stored flags of 6 become 7 before updateChangedFlags, while flags that
        // already have the bit set stay the same.
        final int t = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TextFieldLayout.decorationBox(this.modifier, this.content, this.backgroundStyle, this.contentStyle, this.borderStyle, this.iconStyle, this.enabled, this.alpha, this.brush, composer2, t);
        return Unit.INSTANCE;
    }
}
