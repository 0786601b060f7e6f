/*
 * Replays a LabeledPhoneTextFieldKt.LabeledPhoneTextField call from stored values. The call runs
 * on the Composer handed to invoke, with a changed mask derived from flags.
 */
package app.bookings.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FormFieldWithStyleLambda implements Function2 {

    public final Modifier modifier;
    public final Function1 onValueChange;
    public final String label;
    public final String hint;
    public final String value;
    /**
     * This file imports the Compose foundation KeyboardOptions and KeyboardActions, not the
     * app.callbacks types that DetailLambda and SectionLambda use. Values of those other types
     * cannot be passed here.
     */
    public final KeyboardOptions textStyle;
    public final KeyboardActions keyboard;
    public final boolean enabled;
    public final String error;
    public final int flags;
    public final int extraFlags;

    public FormFieldWithStyleLambda(Modifier modifier, Function1 onValueChange, String label, String hint, String value, KeyboardOptions textStyle, KeyboardActions keyboard, boolean enabled, String error, int flags, int extraFlags) {
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.label = label;
        this.hint = hint;
        this.value = value;
        this.textStyle = textStyle;
        this.keyboard = keyboard;
        this.enabled = enabled;
        this.error = error;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Casting p2 and unboxing it throws for a null or non-Integer value, even though the
        // number itself is not used.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // For example, flags 2 becomes 3 once the low bit is set. extraFlags and error are
        // forwarded untouched, and the error String can be null if LabeledPhoneTextField accepts
        // that.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        String err = this.error;
        int extra = this.extraFlags;
        LabeledPhoneTextFieldKt.LabeledPhoneTextField(this.modifier, this.onValueChange, this.label, this.hint, this.value, this.textStyle, this.keyboard, this.enabled, err, composer, changed, extra);
        return Unit.INSTANCE;
    }
}
