/*
 * Replays a SliderKt.sliderRange call with sixteen captured values when the runtime invokes it
 * with a Composer. The boxed invoke casts and unboxes, then the private overload derives the flags
 * word from $xOffset and passes $yOffset as the defaults mask after the Composer. The other
 * fourteen fields are passed in the order the constructor received them.
 */
package app.compose.lambdas;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.material3.Typography;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class SliderRangeLambda implements Function2 {
    public final Function2 $content;
    public final boolean $enabled;
    public final Function0 $onValueChange;
    public final Modifier $weight;
    /**
     * Used as the changed word: bit 0 is forced, so 0 becomes updateChangedFlags(1) and 6 becomes
     * updateChangedFlags(7).
     */
    public final int $xOffset;
    /**
     * Used as the defaults mask and passed to sliderRange as the last argument without change.
     */
    public final int $yOffset;
    public final float $zIndex;
    public final SheetContent $zIndex2;
    public final float $zIndex3;
    public final long $zIndex4;
    public final Typography $zIndex5;
    /**
     * Four longs go in the order zIndex6, zIndex9, then zIndex4 after the float zIndex3. Swapping
     * any two of them would compile unnoticed.
     */
    public final long $zIndex6;
    public final long $zIndex9;
    public final ComposableLambda $zIndex_u24delta;
    public final ComposableLambda $zIndex_u24delta2;
    public final SheetState $zIndex_u24delta3;

    public SliderRangeLambda(Function0 onValueChange, Modifier modifier, SheetState sheetState, float zIndex, boolean enabled, Typography typography, long zIndex6, long zIndex9, float zIndex3, long zIndex4, ComposableLambda firstLambda, Function2 content, SheetContent sheetContent, ComposableLambda secondLambda, int xOffset, int yOffset) {
        this.$onValueChange = onValueChange;
        this.$weight = modifier;
        this.$zIndex_u24delta3 = sheetState;
        this.$zIndex = zIndex;
        this.$enabled = enabled;
        this.$zIndex5 = typography;
        this.$zIndex6 = zIndex6;
        this.$zIndex9 = zIndex9;
        this.$zIndex3 = zIndex3;
        this.$zIndex4 = zIndex4;
        this.$zIndex_u24delta = firstLambda;
        this.$content = content;
        this.$zIndex2 = sheetContent;
        this.$zIndex_u24delta2 = secondLambda;
        this.$xOffset = xOffset;
        this.$yOffset = yOffset;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int changed) {
        // The changed int given to invoke is ignored; only the captured $xOffset feeds the flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$xOffset | 1);
        ComposableLambda firstLambda = this.$zIndex_u24delta;
        ComposableLambda secondLambda = this.$zIndex_u24delta2;
        int defaults = this.$yOffset;
        SliderKt.sliderRange(this.$onValueChange, this.$weight, this.$zIndex_u24delta3, this.$zIndex, this.$enabled, this.$zIndex5, this.$zIndex6, this.$zIndex9, this.$zIndex3, this.$zIndex4, firstLambda, this.$content, this.$zIndex2, secondLambda, composer, flags, defaults);
    }
}
