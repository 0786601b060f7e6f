/*
 * Replays ListItemComponents.PrimaryTextItem as a (Composer, Integer) function. The stored flags
 * are passed as an ordinary argument ahead of the change bits, which are a constant
 * updateChangedFlags(1). The caller's Integer is only type-checked.
 */
package app.composables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CheckableContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String label;
    public final int flags;
    public final boolean enabled;
    public final Function0 onClick;

    public CheckableContent(int flags, int extraFlags, androidx.compose.ui.Modifier modifier, String label, Function0 onClick, boolean enabled) {
        this.modifier = modifier;
        this.label = label;
        this.flags = flags;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        boolean enabled = this.enabled;
        Function0 onClick = this.onClick;
        // The argument order differs from the field order: enabled goes before label here.
        ListItemComponents.PrimaryTextItem(modifier, enabled, label, onClick, composer, flags, changed);
        return Unit.INSTANCE;
    }
}
