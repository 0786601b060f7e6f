/*
 * Holds the arguments of a ChipKt.popup call so the runtime can run it again with a new Composer.
 * The boxed invoke casts the Composer and unboxes changed. The private overload then builds the
 * flags word and forwards the eight stored values, the flags and the defaults mask.
 */
package app.compose.lambdas;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import shapes.Shape;
import androidx.compose.material3.Typography;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class PopupLambda implements Function2 {
    /**
     * Changed bits from construction. Bit 0 is forced on before use, so 0 is sent as
     * updateChangedFlags(1).
     */
    public final int $$changed;
    /**
     * The defaults word, passed to popup untouched after the flags.
     */
    public final int $$default;
    public final boolean $enabled;
    public final ChatViewModel $interactionSource;
    public final Shape $modifier;
    public final Function0 $onClick;
    public final ComposableLambda $shape;
    public final Typography $style;
    public final Modifier $topActionSize;
    public final ColorScheme $typography;

    /**
     * The parameters fill fields of other names: modifier goes to $topActionSize, typography to
     * $style, colorScheme to $typography and shape to $modifier.
     */
    public PopupLambda(Function0 onClick, Modifier modifier, boolean enabled, Typography typography, ChatViewModel chatViewModel, ColorScheme colorScheme, Shape shape, ComposableLambda composableLambda, int changed, int defaults) {
        this.$onClick = onClick;
        this.$topActionSize = modifier;
        this.$enabled = enabled;
        this.$style = typography;
        this.$interactionSource = chatViewModel;
        this.$typography = colorScheme;
        this.$modifier = shape;
        this.$shape = composableLambda;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int changed) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ChatViewModel chatViewModel = this.$interactionSource;
        ComposableLambda composableLambda = this.$shape;
        int defaults = this.$$default;
        // The changed argument given to invoke is not used; only $$changed and $$default shape the
        // last two arguments.
        ChipKt.popup(this.$onClick, this.$topActionSize, this.$enabled, this.$style, chatViewModel, this.$typography, this.$modifier, composableLambda, composer, flags, defaults);
    }
}
