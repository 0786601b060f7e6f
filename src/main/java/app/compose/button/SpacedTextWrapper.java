/*
 * Captures the arguments of a ButtonComponents.IconTextButton call: an icon source, text, a
 * TextStyle, a float weight, an enabled flag and a click callback. It makes that call each time it
 * is invoked with a composer and a boxed int.
 */
package app.compose.button;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SpacedTextWrapper implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final icon.IconSource state;
    public final String text;
    public final TextStyle style;
    public final float weight;
    public final boolean enabled;
    public final Function0 onClick;

    public SpacedTextWrapper(androidx.compose.ui.Modifier modifier, icon.IconSource iconSource, String text, TextStyle textStyle, float weight, boolean enabled, Function0 onClick, int changedFlags) {
        this.modifier = modifier;
        this.state = iconSource;
        this.text = text;
        this.style = textStyle;
        this.weight = weight;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The changed value is always updateChangedFlags(7), whatever the constructor received or
        // the boxed int passed to invoke; that int still has to be an Integer for the unboxing
        // cast.
        ButtonComponents.IconTextButton(this.modifier, this.state, this.text, this.style, this.weight, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
