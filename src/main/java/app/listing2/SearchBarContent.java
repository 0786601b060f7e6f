/*
 * Captures the arguments of SearchContentKt.SearchBar and replays them when invoke is called with
 * a composer. The flags are derived from the changed value stored at construction, not from
 * invoke's own Integer argument.
 */
package app.listing2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SearchBarContent implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public final androidx.compose.ui.Modifier modifier;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final Function1 $onChange;
    public final Function0 $onDismiss;
    public final Function0 $onOpen;
    public final Function0 $onCancel;
    public final int $underbar_changed;

    public SearchBarContent(androidx.compose.ui.Modifier modifier, boolean enabled, Function0 onClick, Function1 onChange, Function0 onDismiss, Function0 onOpen, Function0 onCancel, int changed) {
        this.modifier = modifier;
        $enabled = enabled;
        $onClick = onClick;
        $onChange = onChange;
        $onDismiss = onDismiss;
        $onOpen = onOpen;
        $onCancel = onCancel;
        // Kept because invoke builds its flags from it; the rest of the fields are passed through
        // unchanged.
        $underbar_changed = changed;
    }

    @Override
    public final Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
        // Bit 0 is forced on before updateChangedFlags: a stored value of 6 becomes 6 | 1 = 7,
        // while an odd value such as 7 stays 7.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags($underbar_changed | 1);
        SearchContentKt.SearchBar(modifier, $enabled, $onClick, $onChange, $onDismiss, $onOpen, $onCancel, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
