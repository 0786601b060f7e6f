/*
 * Holds the arguments of a ChipKt.contentSlot call and replays them when the runtime invokes the
 * lambda with a Composer. The boxed invoke casts and unboxes, then the private overload passes
 * every stored field in the order the constructor received them, with the Composer and flags
 * inserted before the last one.
 */
package app.compose.lambdas;

import androidx.compose.ui.Modifier;
import results.ResultCallback;
import shapes.Shape;
import androidx.compose.material3.Typography;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ContentSlotLambda implements Function2 {
    public final Shape $colors;
    public final ResultCallback $content;
    public final ChatViewModel $numIdle;
    public final Modifier $shape;
    public final Typography $textStyle;
    /**
     * Passed through unchanged as the last argument, after the composer and the flags word.
     */
    public final int $time;
    /**
     * Becomes the flags word: it is OR-ed with 1 before updateChangedFlags, so a total of 4 is
     * sent in as 5 and a total of 5 stays 5.
     */
    public final int $total;
    public final ColorScheme $typography;

    public ContentSlotLambda(Modifier shape, Typography textStyle, ChatViewModel chatViewModel, ColorScheme colorScheme, Shape colors, ResultCallback content, int total, int time) {
        this.$shape = shape;
        this.$textStyle = textStyle;
        this.$numIdle = chatViewModel;
        this.$typography = colorScheme;
        this.$colors = colors;
        this.$content = content;
        this.$total = total;
        this.$time = time;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int changed) {
        // The Composer given to invoke is the one passed on, while its changed argument is dropped
        // in favour of $total.
        ChipKt.contentSlot(this.$shape, this.$textStyle, this.$numIdle, this.$typography, this.$colors, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$total | 1), this.$time);
    }
}
