/*
 * Captures the fifteen arguments of a SliderKt.slider call and replays them when the runtime
 * invokes the lambda with a Composer. The boxed invoke casts its first argument and unboxes the
 * second. The private overload then reads the two ComposableLambda fields into locals and makes
 * the call with a fixed flags word. The fields are passed in the same order as the constructor
 * received them.
 */
package app.compose.lambdas;

import androidx.compose.ui.Modifier;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.material3.Typography;
import ui.animation.AnimatedValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class SliderLambda implements Function2 {
    public final AnimatedValue $align;
    public final long $bubbleStyle;
    public final Function2 $content;
    public final boolean $enabled;
    public final CoroutineScope $icon;
    public final Function0 $onValueChange;
    public final Function1 $overlay;
    public final float $shown;
    /**
     * Holds the SheetState given to the constructor, which is passed sixth to slider.
     */
    public final SheetState $typography;
    public final long $value;
    /**
     * Holds the Modifier, which is passed fifth.
     */
    public final Modifier $value2;
    public final ComposableLambda $value3;
    public final ComposableLambda $value4;
    public final float $visible;
    /**
     * Holds the Typography, which is passed ninth, after the enabled flag.
     */
    public final Typography $weight;

    public SliderLambda(AnimatedValue align, CoroutineScope coroutineScope, Function0 onValueChange, Function1 overlay, Modifier modifier, SheetState sheetState, float shown, boolean enabled, Typography typography, long value, long bubbleStyle, float visible, ComposableLambda value3, Function2 content, ComposableLambda value4, int changed) {
        this.$align = align;
        this.$icon = coroutineScope;
        this.$onValueChange = onValueChange;
        this.$overlay = overlay;
        this.$value2 = modifier;
        this.$typography = sheetState;
        this.$shown = shown;
        this.$enabled = enabled;
        this.$weight = typography;
        this.$value = value;
        this.$bubbleStyle = bubbleStyle;
        this.$visible = visible;
        this.$value3 = value3;
        this.$content = content;
        this.$value4 = value4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int changed) {
        // The flags are always updateChangedFlags(71), so the changed value given to invoke does
        // not affect the call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(71);
        ComposableLambda value3 = this.$value3;
        ComposableLambda value4 = this.$value4;
        // The two longs, value and bubbleStyle, sit between the Typography and the visible float.
        // Swapping them would still compile, so their order has to follow the constructor.
        SliderKt.slider(this.$align, this.$icon, this.$onValueChange, this.$overlay, this.$value2, this.$typography, this.$shown, this.$enabled, this.$weight, this.$value, this.$bubbleStyle, this.$visible, value3, this.$content, value4, composer, flags);
    }
}
