/*
 * Replays a PhoneScreenKt.PhoneScreen call with the captured modifier, enabled and read-only
 * switches, label, text style dispatcher, color router and two callbacks. When invoked with a
 * Composer, it derives a fresh changed mask from the single stored flags value. It then forwards
 * every captured field in the original parameter order.
 */
package app.vehicles.ui;

import app.callbacks.CallbackDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PhoneScreenLambda implements Function2 {

    /**
     * Because this is typed as Modifier.Companion, only the plain empty modifier can be captured
     * here, not a chained one.
     */
    public final androidx.compose.ui.Modifier.Companion modifier;
    public final boolean enabled;
    public final String label;
    public final boolean readOnly;
    public final CallbackDispatcher textStyle;
    public final app.callbacks.CallbackRouter colors;
    public final Function0 onClick;
    public final Function1 onValueChange;
    public final int flags;

    public PhoneScreenLambda(androidx.compose.ui.Modifier.Companion modifier, boolean enabled,
            String label, boolean readOnly, CallbackDispatcher textStyle, app.callbacks.CallbackRouter colors,
            Function0 onClick, Function1 onValueChange, int flags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = label;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.colors = colors;
        this.onClick = onClick;
        this.onValueChange = onValueChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        androidx.compose.runtime.Composer block = (androidx.compose.runtime.Composer) value;
        // Sets the lowest bit of the stored mask before passing it through updateChangedFlags.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        CallbackDispatcher textStyle = this.textStyle;
        app.callbacks.CallbackRouter colors = this.colors;
        Function0 onClick = this.onClick;
        Function1 onValueChange = this.onValueChange;
        PhoneScreenKt.PhoneScreen(modifier, enabled, label, readOnly, textStyle, colors, 
            onClick, onValueChange, block, changedFlags);
        return Unit.INSTANCE;
    }
}
