/*
 * Replays an IterableCarousel call with the stored items, spacing, item content and key functions
 * when invoked with a composer. Unlike ListComposable, it calls the overload without the trailing
 * int argument.
 */
package app.compose.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class SpacedListComposable implements Function2 {
    public final List items;
    public final long spacing;
    public final Function1 itemContent;
    public final Function1 itemKey;
    /**
     * Flags saved from the first call and reused on every replay.
     */
    public final int changed;

    public SpacedListComposable(List items, long spacing, Function1 itemContent, Function1 itemKey, int changed) {
        this.items = items; this.spacing = spacing; this.itemContent = itemContent; this.itemKey = itemKey; this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // The saved flags are kept and bit 1 is added to force recomposition, e.g. changed 6
        // becomes 7.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        IterableSectionKt.IterableCarousel(this.items, this.spacing, this.itemContent, this.itemKey, (Composer) arg0, $dirty);
        return Unit.INSTANCE;
    }
}
