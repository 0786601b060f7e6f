/*
 * Replays ListingScreenKt.StringField with the captured modifier, enabled switch, three Function1
 * handlers, a done callback and text. The Composer comes from the first invoke argument.
 */
package app.vehicles.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StringFieldLambda implements Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final Function1 onChange;
    public final Function1 onFocus;
    public final Function0 onDone;
    public final Function1 onAction;
    public final String text;
    /**
     * Changed mask from the original call; invoke sets its lowest bit and runs it through
     * updateChangedFlags.
     */
    public final int flags;

    public StringFieldLambda(androidx.compose.ui.Modifier modifier, boolean enabled,
            Function1 onChange, Function1 onFocus, Function0 onDone, Function1 onAction, String text, int flags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onChange = onChange;
        this.onFocus = onFocus;
        this.onDone = onDone;
        this.onAction = onAction;
        this.text = text;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        androidx.compose.runtime.Composer block = (androidx.compose.runtime.Composer) value;
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        Function1 onChange = this.onChange;
        Function1 onAction = this.onAction;
        String text = this.text;
        // text is the last constructor argument, but here it sits after onAction and before the
        // Composer. Keep this order in step with the StringField signature.
        ListingScreenKt.StringField(modifier, enabled, onChange, 
            onFocus, onDone, onAction, text, block, changedFlags);
        return Unit.INSTANCE;
    }
}
