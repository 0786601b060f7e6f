package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Wrapper for a [CreativeBar] composable lambda.
 */
public final class ComposableBuilderLambda implements Function2 {
    public final Function0 onClick;
    public final d1.e_2 label;
    public final androidx.compose.ui.d_2 modifier;
    public final d1.e_2 icon;
    public final p1.e0_2 textStyle;
    public final float alpha;
    public final CornerShape shape;
    public final k2.G_2 colorsScheme;
    public final d1.e_2 contentColor;
    public final int flags;

    /**
     * Fields mirror CreativeBar's parameter order. label, icon and contentColor are all d1.e_2, so
     * a mix-up compiles silently.
     */
    public ComposableBuilderLambda(Function0 onClick, d1.e_2 label, androidx.compose.ui.d_2 modifier, d1.e_2 icon, p1.e0_2 textStyle, float alpha, CornerShape shape, k2.G_2 colorsScheme, d1.e_2 contentColor, int flags) {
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
        V0.m_2 composer = (V0.m_2) arg;
        ((Number) changed).intValue();
        // The low bit of flags is set before u8.z_2.t, so 0 becomes 1. The changed argument is
        // ignored.
        int updateChangedFlags = u8.z_2.t(this.flags | 1);
        d1.e_2 composableLambda = this.label;
        CornerShape cornerShape = this.shape;
        d1.e_2 composableLambda2 = this.contentColor;
        Creative2.CreativeBar(this.onClick, composableLambda, this.modifier, this.icon, this.textStyle, this.alpha, cornerShape, this.colorsScheme, composableLambda2, composer, updateChangedFlags);
        return Unit.a;
    }
}
