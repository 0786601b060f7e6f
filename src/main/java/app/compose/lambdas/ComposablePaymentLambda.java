/*
 * Captures the values of an ItemBoxComposables.ElevatedItemBox call and replays it with the
 * Composer passed to invoke, returning Unit. flags is ORed with 1 and passed through
 * updateChangedFlags for the changed slot. extraFlags is passed unchanged as the last argument,
 * and the changed value given to invoke is read as a Number and not used.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that calls ItemBoxComposables.ElevatedItemBox again with the captured arguments.
 */
public final class ComposablePaymentLambda implements Function2 {
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final androidx.compose.ui.graphics.Shape textStyle;
    public final Conversation fieldState;
    /**
     * Holds a BookingController and is passed sixth, ahead of typography and colorsScheme.
     */
    public final BookingController shape;
    public final m0.w_2 typography;
    public final androidx.compose.foundation.layout.PaddingValues colorsScheme;
    /**
     * The last composable argument, passed just before the Composer.
     */
    public final androidx.compose.runtime.internal.ComposableLambdaImpl contentColor;
    public final int flags;
    /**
     * Passed after the updated flags exactly as captured.
     */
    public final int extraFlags;

    public ComposablePaymentLambda(Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, androidx.compose.ui.graphics.Shape textStyle, Conversation fieldState, BookingController shape, m0.w_2 typography, androidx.compose.foundation.layout.PaddingValues colorsScheme, androidx.compose.runtime.internal.ComposableLambdaImpl contentColor, int flags, int extraFlags) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.fieldState = fieldState;
        this.shape = shape;
        this.typography = typography;
        this.colorsScheme = colorsScheme;
        this.contentColor = contentColor;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg;
        ((Number) changed).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda = this.contentColor;
        int i = this.extraFlags;
        ItemBoxComposables.ElevatedItemBox(this.onClick, this.modifier, this.enabled, this.textStyle, this.fieldState, this.shape, this.typography, this.colorsScheme, composableLambda, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
