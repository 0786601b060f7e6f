/*
 * Replays MessageComposablesKt.InfoMessage as a (Composer, Integer) function, passing the
 * Modifier.Companion, strings, Integer badge and tap callback in stored order. The change bits are
 * a constant updateChangedFlags(1) rather than anything from the caller. The caller's Integer is
 * only type-checked by its cast.
 */
package app.composables;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ButtonContent implements Function2 {
    public final androidx.compose.ui.Modifier.Companion style;
    public final String title;
    public final String subtitle;
    public final String caption;
    /**
     * badge is a boxed Integer, so it can be null and is handed to InfoMessage as it is.
     */
    public final Integer badge;
    public final String hint;
    public final String tag;
    public final Function0 onTap;

    public ButtonContent(androidx.compose.ui.Modifier.Companion style, String title, String subtitle, String caption, Integer badge, String hint, String tag, Function0 onTap, int flags) {
        this.style = style;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.badge = badge;
        this.hint = hint;
        this.tag = tag;
        this.onTap = onTap;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        String tag = this.tag;
        Function0 onTap = this.onTap;
        MessageComposablesKt.InfoMessage(style, title, subtitle, caption, badge, hint, tag, onTap, composer, changed);
        return Unit.INSTANCE;
    }
}
