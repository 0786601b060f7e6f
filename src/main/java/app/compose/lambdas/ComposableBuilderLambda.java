/*
 * Captures every argument of a Creative2.CreativeBar call and replays that call when invoked with
 * a Composer and a changed value. Only the Composer is taken from the invocation. The flags come
 * from the stored value, and the result is always Unit.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Wrapper for a [CreativeBar] composable lambda.
 */
public final class ComposableBuilderLambda implements Function2 {
    public final Function0 onClick;
    /**
     * label, icon and contentColor are passed to CreativeBar in the second, fourth and ninth
     * positions.
     */
    public final androidx.compose.runtime.internal.ComposableLambdaImpl label;
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl icon;
    public final androidx.compose.ui.graphics.Shape textStyle;
    /**
     * A float passed as the sixth argument of CreativeBar, between textStyle and shape.
     */
    public final float alpha;
    public final CornerShape shape;
    public final k2.G_2 colorsScheme;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl contentColor;
    /**
     * Changed flags of the original call, reused on replay with bit 0 set.
     */
    public final int flags;

    /**
     * Fields mirror CreativeBar's parameter order. label, icon and contentColor are all androidx.compose.runtime.internal.ComposableLambdaImpl, so
     * a mix-up compiles silently.
     */
    public ComposableBuilderLambda(Function0 onClick, androidx.compose.runtime.internal.ComposableLambdaImpl label, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.internal.ComposableLambdaImpl icon, androidx.compose.ui.graphics.Shape textStyle, float alpha, CornerShape shape, k2.G_2 colorsScheme, androidx.compose.runtime.internal.ComposableLambdaImpl contentColor, int flags) {
        this.onClick = onClick;
        this.label = label;
        this.modifier = modifier;
        this.icon = icon;
        this.textStyle = textStyle;
        this.alpha = alpha;
        this.shape = shape;
        this.colorsScheme = colorsScheme;
        this.contentColor = contentColor;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg;
        ((Number) changed).intValue();
        // The low bit of flags is set before updateChangedFlags, so 0 becomes 1. The changed argument is
        // ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda = this.label;
        CornerShape cornerShape = this.shape;
        androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda2 = this.contentColor;
        // Unlike the ItemBox restart lambdas, no separate trailing int is passed; the call ends
        // with the Composer and the updated flags.
        Creative2.CreativeBar(this.onClick, composableLambda, this.modifier, this.icon, this.textStyle, this.alpha, cornerShape, this.colorsScheme, composableLambda2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
