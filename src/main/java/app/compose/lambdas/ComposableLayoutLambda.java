/*
 * Stores the arguments of an ItemBoxComposables.BorderedItemBox call and replays that call when
 * invoked with a Composer. The changed value given to invoke is unused. flagsA, with bit 0 set and
 * run through updateChangedFlags, becomes the changed flags, and flagsB is passed on unchanged as
 * the final argument.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that calls ItemBoxComposables.BorderedItemBox again with the captured arguments.
 */
public final class ComposableLayoutLambda implements Function2 {

    public final Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final androidx.compose.ui.graphics.Shape textStyle;
    public final Conversation fieldState;
    /**
     * Passed between fieldState and style; this extra argument is what sets the BorderedItemBox
     * call apart from the ItemBox call.
     */
    public final m0.w_2 shape;
    public final androidx.compose.foundation.layout.PaddingValues style;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl colors;
    /**
     * For example, 6 becomes 7 before updateChangedFlags, and a value with bit 0 already set is
     * unchanged.
     */
    public final int flagsA;
    /**
     * Never altered, because only flagsA goes through updateChangedFlags.
     */
    public final int flagsB;

    public ComposableLayoutLambda(Function0 onClick,
            androidx.compose.ui.Modifier modifier, boolean enabled,
            androidx.compose.ui.graphics.Shape textStyle,
            Conversation fieldState, m0.w_2 shape,
            androidx.compose.foundation.layout.PaddingValues style, androidx.compose.runtime.internal.ComposableLambdaImpl colors,
            int flagsA, int flagsB) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.fieldState = fieldState;
        this.shape = shape;
        this.style = style;
        this.colors = colors;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg;
        ((Number) changed).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1);
        m0.w_2 shape = this.shape;
        androidx.compose.runtime.internal.ComposableLambdaImpl colors = this.colors;
        int i = this.flagsB;
        ItemBoxComposables.BorderedItemBox(this.onClick, this.modifier, this.enabled, this.textStyle, this.fieldState, shape, this.style, colors, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
