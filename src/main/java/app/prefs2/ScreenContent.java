/*
 * Captures a navigation item, its index, a boolean and a change callback, and on invoke renders
 * NavDrawerItemKt.drawItem with them.
 */
package app.prefs2;

import app.home.model.NavigationItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

public final class ScreenContent implements Function2 {
    /**
     * Holds the boolean passed third to the constructor, not a form object.
     */
    public final boolean form;
    public final Function1 onChange;
    public final int index;
    public final NavigationItem state;

    public ScreenContent(NavigationItem state, int index, boolean form, Function1 onChange, int changed) {
        this.state = state;
        this.index = index;
        this.form = form;
        this.onChange = onChange;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ((Integer) changed).intValue();
        // The changed flags passed to drawItem are always updateChangedFlags(1).
        NavDrawerItemKt.drawItem(this.state, this.index, this.form, this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
