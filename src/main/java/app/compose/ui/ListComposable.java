/*
 * Keeps the items, spacing, item content and key functions of an IterableCarousel call and replays
 * it when invoked with a composer. It returns Unit and ignores the second argument.
 */
package app.compose.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ListComposable implements Function2 {
    public final List items;
    public final long spacing;
    public final Function1 itemContent;
    public final Function1 itemKey;
    /**
     * Flags from the first call, kept so each replay starts from them.
     */
    public final int changed;

    public ListComposable(List items, long spacing, Function1 itemContent, Function1 itemKey, int changed) {
        this.items = items; this.spacing = spacing; this.itemContent = itemContent; this.itemKey = itemKey; this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // OR-ing in 1 keeps the saved flags while forcing a recompose, e.g. 4 becomes 5; the
        // trailing 0 goes to IterableCarousel unchanged.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        IterableSectionKt.IterableCarousel(this.items, this.spacing, this.itemContent, this.itemKey, (Composer) composer, $dirty, 0);
        return Unit.INSTANCE;
    }
}
