/*
 * Replays ListItemComponents.CountryItem as a (Composer, Integer) function with the stored
 * modifier, three strings, selected flag and click callback. The caller's Integer is only
 * type-checked by its cast.
 */
package app.composables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToggleContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String title;
    public final String subtitle;
    public final String caption;
    /**
     * selected is passed after the three strings and ahead of onClick.
     */
    public final boolean selected;
    public final Function0 onClick;

    public ToggleContent(androidx.compose.ui.Modifier modifier, String title, String subtitle, String caption, boolean selected, Function0 onClick, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The change bits come from the constant 7 through updateChangedFlags, not from any stored
        // field, so every rerun sends the same value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        String title = this.title;
        String subtitle = this.subtitle;
        String caption = this.caption;
        boolean selected = this.selected;
        Function0 onClick = this.onClick;
        ListItemComponents.CountryItem(modifier, title, subtitle, caption, selected, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
