/*
 * Replays ItemCardKt.ItemCard as a (Composer, Integer) function with every stored field. The two
 * flag words take different paths: flags gets bit 0 set and goes through updateChangedFlags, while
 * extraFlags is forwarded untouched as the last argument. The caller's Integer is only
 * type-checked by its cast.
 */
package app.composables;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class InlineSignupContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String email;
    public final String name;
    public final String phone;
    public final Painter leadingIcon;
    public final Painter trailingIcon;
    public final boolean enabled;
    public final boolean loading;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int flags;
    public final int extraFlags;

    public InlineSignupContent(androidx.compose.ui.Modifier modifier, String email, String name, String phone, Painter leadingIcon, Painter trailingIcon, boolean enabled, boolean loading, Function0 onClick, Function0 onLongClick, int flags, int extraFlags) {
        this.modifier = modifier;
        this.email = email;
        this.name = name;
        this.phone = phone;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.enabled = enabled;
        this.loading = loading;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // With flags 8 the change bits come from updateChangedFlags(9). A flags value that already
        // has bit 0 set is left unchanged by the OR.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        Function0 onLongClick = this.onLongClick;
        int extraFlags = this.extraFlags;
        // The callbacks go in as onClick and then onLongClick, after the enabled and loading
        // booleans.
        ItemCardKt.ItemCard(modifier, email, name, phone, this.leadingIcon, trailingIcon, enabled, loading, onClick, onLongClick, composer, changed, extraFlags);
        return Unit.INSTANCE;
    }
}
