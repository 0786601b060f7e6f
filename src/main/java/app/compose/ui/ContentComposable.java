/*
 * Holds the arguments of a HighlightCard call so it can be drawn again when invoked with a
 * composer; the second invoke argument is ignored and Unit is returned.
 */
package app.compose.ui;

import iterable.messages.IterableMessage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ContentComposable implements Function2 {
    public final IterableMessage source;
    public final Function2 content;
    public final Function1 onChange;

    public ContentComposable(IterableMessage source, Function2 content, Function1 onChange, int changed) {
        this.source = source; this.content = content; this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The low bit of the flags forces HighlightCard to recompose rather than skip.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(1);
        IterableSectionKt.HighlightCard(this.source, this.content, this.onChange, (Composer) composer, $dirty);
        return Unit.INSTANCE;
    }
}
