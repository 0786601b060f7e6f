/*
 * Replays ListItemComponents.ContentRow as a (Composer, Integer) function with the stored
 * modifier, two ints, SwitchState, enabled flag, two TextStyles, Color and two callbacks. flags
 * gets bit 0 set before updateChangedFlags, while extraFlags is forwarded unchanged as the final
 * argument. The caller's Integer is only type-checked by its cast.
 */
package app.composables;

import d1.SwitchState;
import androidx.compose.ui.graphics.Color;
import v1.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SwitchContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int width;
    public final int height;
    public final SwitchState state;
    public final boolean enabled;
    public final TextStyle trailingText;
    public final Color shape;
    public final TextStyle leadingText;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int flags;
    public final int extraFlags;

    public SwitchContent(androidx.compose.ui.Modifier modifier, int width, int height, SwitchState state, boolean enabled, TextStyle trailingText, Color shape, TextStyle leadingText, Function0 onClick, Function0 onLongClick, int flags, int extraFlags) {
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.state = state;
        this.enabled = enabled;
        this.trailingText = trailingText;
        this.shape = shape;
        this.leadingText = leadingText;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Flags 0 gives updateChangedFlags(1), and flags 6 gives updateChangedFlags(7).
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        SwitchState state = this.state;
        Function0 onLongClick = this.onLongClick;
        int extraFlags = this.extraFlags;
        // trailingText is passed before shape and leadingText, the order in which ContentRow
        // receives them.
        ListItemComponents.ContentRow(modifier, width, height, state, enabled, trailingText, this.shape, leadingText, onClick, onLongClick, composer, changed, extraFlags);
        return Unit.INSTANCE;
    }
}
