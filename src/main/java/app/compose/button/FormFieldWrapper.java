/*
 * Captures a modifier, a label, a form.FieldState, an enabled flag and a click callback. Each time
 * it is invoked with a composer and a boxed int, it calls TextButton.TextButton again with them.
 * The boxed int must be an Integer, but its value is not used; the callee gets changedFlags with
 * bit 0 set and normalized by updateChangedFlags.
 */
package app.compose.button;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FormFieldWrapper implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String label;
    public final form.FieldState state;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;

    public FormFieldWrapper(androidx.compose.ui.Modifier modifier, String label, form.FieldState fieldState, boolean enabled, Function0 onClick, int changedFlags) {
        this.modifier = modifier;
        this.label = label;
        this.state = fieldState;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Unlike ElementWrapper's call, no extra int follows the changed value, and the field
        // state sits between label and enabled.
        TextButton.TextButton(this.modifier, this.label, this.state, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
