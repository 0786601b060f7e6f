/*
 * Stores a modifier, content lambda and change callback, and when invoked with a composer calls
 * IterableSection with them again, ignoring the second argument and returning Unit.
 */
package app.compose.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ModifierComposable implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final Function2 content;
    public final Function1 onChange;

    public ModifierComposable(androidx.compose.ui.Modifier modifier, Function2 content, Function1 onChange, int changed) {
        this.modifier = modifier; this.content = content; this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Passes only the force bit, so IterableSection recomposes instead of skipping.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(1);
        IterableSectionKt.IterableSection(this.modifier, this.content, this.onChange, (Composer) composer, $dirty);
        return Unit.INSTANCE;
    }
}
