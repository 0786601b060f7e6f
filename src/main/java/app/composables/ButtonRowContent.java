/*
 * Replays ItemCardKt.ItemCardWithImage as a (Composer, Integer) function with the stored modifier,
 * three strings, two painters and click callback. The caller's Integer is only type-checked by its
 * cast, and the change bits passed on are a constant updateChangedFlags(1).
 */
package app.composables;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ButtonRowContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String title;
    public final String subtitle;
    public final String caption;
    /**
     * leadingIcon and then trailingIcon go to ItemCardWithImage right after the three strings.
     */
    public final Painter leadingIcon;
    public final Painter trailingIcon;
    public final Function0 onClick;

    public ButtonRowContent(androidx.compose.ui.Modifier modifier, String title, String subtitle, String caption, Painter leadingIcon, Painter trailingIcon, Function0 onClick, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        Painter trailingIcon = this.trailingIcon;
        Function0 onClick = this.onClick;
        ItemCardKt.ItemCardWithImage(modifier, title, subtitle, caption, leadingIcon, trailingIcon, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
