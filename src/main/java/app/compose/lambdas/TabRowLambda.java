/*
 * Replays a SwitchKt.tabRow call with fourteen captured values and two changed words when the
 * runtime invokes it with a Composer. The boxed invoke casts and unboxes, then the private
 * overload turns both captured words into flags and hands them to tabRow after the Composer. The
 * incoming changed int is only unboxed and never reaches tabRow.
 */
package app.compose.lambdas;

import androidx.compose.runtime.internal.ComposableLambda;
import layout.TabState;
import material.TabRowItems;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class TabRowLambda implements Function2 {
    /**
     * Holds a Function1 that is passed eleventh to tabRow, right after the TabRowItems.
     */
    public final Function1 $enabled;
    public final TabIndicator $state;
    /**
     * The only boolean, passed eighth.
     */
    public final boolean $tabs;
    public final ComposableLambda $widthMode;
    public final ComposableLambda $xOffset;
    public final ComposableLambda $yOffset;
    /**
     * Eight ComposableLambda fields and one Function2 are all lambdas. Their positions in the call
     * follow the constructor, and swapping two would compile but change which slot renders what.
     */
    public final ComposableLambda $zIndex;
    public final Function2 $zIndex2;
    public final ComposableLambda $zIndex3;
    public final ComposableLambda $zIndex4;
    public final TabRowItems $zIndex6;
    public final ComposableLambda $zIndex_u24delta;
    public final TabState $zIndex_u24delta2;
    public final ComposableLambda $zIndex_u24delta3;
    /**
     * The first changed word, which becomes the second-to-last argument of tabRow.
     */
    public final int $$changed;
    /**
     * The second changed word, which becomes the last argument of tabRow.
     */
    public final int $$changed1;

    /**
     * The parameters come in tabRow's own order; the two changed words come last, and invoke
     * inserts the Composer before them.
     */
    public TabRowLambda(Function2 content, ComposableLambda zIndex, ComposableLambda xOffset, ComposableLambda yOffset, ComposableLambda widthMode, ComposableLambda zIndexDelta, ComposableLambda zIndex3, boolean tabs, TabIndicator tabIndicator, TabRowItems tabRowItems, Function1 enabled, ComposableLambda zIndexDelta3, ComposableLambda zIndex4, TabState tabState, int changed, int changed1) {
        this.$zIndex2 = content;
        this.$zIndex = zIndex;
        this.$xOffset = xOffset;
        this.$yOffset = yOffset;
        this.$widthMode = widthMode;
        this.$zIndex_u24delta = zIndexDelta;
        this.$zIndex3 = zIndex3;
        this.$tabs = tabs;
        this.$state = tabIndicator;
        this.$zIndex6 = tabRowItems;
        this.$enabled = enabled;
        this.$zIndex_u24delta3 = zIndexDelta3;
        this.$zIndex4 = zIndex4;
        this.$zIndex_u24delta2 = tabState;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int changed) {
        // Only the first changed word has bit 0 forced. The second reaches RecomposeScopeImplKt.update as
        // captured, so 0 and 0 give update(1) and update(0).
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        TabIndicator tabIndicator = this.$state;
        TabRowItems tabRowItems = this.$zIndex6;
        ComposableLambda firstLambda = this.$zIndex_u24delta3;
        ComposableLambda secondLambda = this.$zIndex4;
        TabState tabState = this.$zIndex_u24delta2;
        // The flags follow the Composer, first word then second word.
        SwitchKt.tabRow(this.$zIndex2, this.$zIndex, this.$xOffset, this.$yOffset, this.$widthMode, this.$zIndex_u24delta, this.$zIndex3, this.$tabs, tabIndicator, tabRowItems, this.$enabled, firstLambda, secondLambda, tabState, composer, flags, flags1);
    }
}
