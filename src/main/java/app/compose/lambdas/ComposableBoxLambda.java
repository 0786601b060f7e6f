/*
 * Holds the arguments of one ItemBox call and, when invoked with a Composer, repeats that call
 * with them. The changed argument is read as a Number and discarded. The changed flags come from
 * the stored flags with bit 0 set, passed through updateChangedFlags, while extraFlags goes
 * through unchanged as the last argument.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that calls ItemBoxComposables.ItemBox again with the captured arguments.
 */
public final class ComposableBoxLambda implements Function2 {

    public final Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final androidx.compose.ui.graphics.Shape textStyle;
    public final Conversation fieldState;
    public final androidx.compose.foundation.layout.PaddingValues style;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl colors;
    /**
     * Changed flags from the original call; bit 0 is forced on before reuse, so 4 becomes 5 and 5
     * stays 5.
     */
    public final int flags;
    /**
     * Passed to ItemBox as its final int exactly as captured, without going through
     * updateChangedFlags.
     */
    public final int extraFlags;

    public ComposableBoxLambda(Function0 onClick,
            androidx.compose.ui.Modifier modifier, boolean enabled,
            androidx.compose.ui.graphics.Shape textStyle,
            Conversation fieldState, androidx.compose.foundation.layout.PaddingValues style,
            androidx.compose.runtime.internal.ComposableLambdaImpl colors, int i,
            int i2) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.fieldState = fieldState;
        this.style = style;
        this.colors = colors;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg;
        ((Number) changed).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        androidx.compose.runtime.internal.ComposableLambdaImpl colors = this.colors;
        int i2 = this.extraFlags;
        // The Composer used is the one supplied at this invocation, not one captured earlier.
        ItemBoxComposables.ItemBox(this.onClick, this.modifier, this.enabled, this.textStyle, this.fieldState, this.style, colors, composer, updateChangedFlags, i2);
        return Unit.INSTANCE;
    }
}
