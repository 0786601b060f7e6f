/*
 * Stores the constructor values of one LabeledTextFieldKt.labeledTextField call and replays them
 * in the same order each time the Composer invokes this object.
 */
package app.bookings.ui;

import androidx.compose.ui.Modifier;

import app.callbacks.KeyboardActions;
import app.callbacks.KeyboardOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SectionLambda implements Function2 {

    public final Modifier modifier;
    public final Function1 onClick;
    public final String title;
    public final String subtitle;
    public final String icon;
    public final KeyboardOptions textStyle;
    public final KeyboardActions keyboard;
    public final boolean enabled;
    public final String hint;
    public final String error;
    public final int flags;
    public final int extraFlags;

    /**
     * onClick fills labeledTextField's second argument slot. title, subtitle and icon fill the
     * next three String slots, followed later by hint and error. Because these slots share a type,
     * swapping them compiles but shows the wrong text.
     */
    public SectionLambda(Modifier modifier, Function1 onClick, String title, String subtitle, String icon, KeyboardOptions textStyle, KeyboardActions keyboard, boolean enabled, String hint, String error, int flags, int extraFlags) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.textStyle = textStyle;
        this.keyboard = keyboard;
        this.enabled = enabled;
        this.hint = hint;
        this.error = error;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The cast and unboxing of p2 reject null or non-Integer values; the number itself is
        // dropped.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // flags 0 becomes 1 before normalising. extraFlags is passed as the last argument without
        // any change.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        KeyboardOptions ts = this.textStyle;
        String err = this.error;
        int extra = this.extraFlags;
        LabeledTextFieldKt.labeledTextField(this.modifier, this.onClick, this.title, this.subtitle, this.icon, ts, this.keyboard, this.enabled, this.hint, err, composer, changed, extra);
        return Unit.INSTANCE;
    }
}
