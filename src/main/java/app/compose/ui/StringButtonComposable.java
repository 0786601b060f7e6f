/*
 * Keeps the label, click action, modifier, text style and two spacing values of an ActionButton
 * call, and on invoke draws that button again with the given composer. The second invoke argument
 * is ignored and Unit is returned.
 */
package app.compose.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

public final class StringButtonComposable implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final TextStyle style;
    /**
     * Handed to ActionButton as a long, unchanged, together with spacingEnd.
     */
    public final long spacingStart;
    public final long spacingEnd;

    public StringButtonComposable(String label, Function0 onClick, androidx.compose.ui.Modifier modifier, TextStyle style, long spacingStart, long spacingEnd, int changed) {
        this.label = label; this.onClick = onClick; this.modifier = modifier; this.style = style; this.spacingStart = spacingStart; this.spacingEnd = spacingEnd;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Forces ActionButton to recompose rather than reuse its previous output.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(1);
        MessageComposablesKt.ActionButton(this.label, this.onClick, this.modifier, this.style, this.spacingStart, this.spacingEnd, (Composer) arg0, $dirty);
        return Unit.INSTANCE;
    }
}
