/*
 * Replays a PhoneTextFieldKt.PhoneTextField call with the values captured at construction. The
 * Composer is supplied only when invoke runs.
 */
package app.bookings.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.TextFieldColors;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FormFieldLambda implements Function2 {

    public final Modifier modifier;
    public final Function1 onValueChange;
    public final String label;
    public final String hint;
    public final String value;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextFieldColors colors;
    public final int width;
    public final int flags;
    public final int extraFlags;

    /**
     * width is an ordinary argument placed before the Composer in invoke. flags and extraFlags are
     * masks placed after it, so keep these three ints in order.
     */
    public FormFieldLambda(Modifier modifier, Function1 onValueChange, String label, String hint, String value, boolean enabled, boolean readOnly, TextFieldColors colors, int width, int flags, int extraFlags) {
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.label = label;
        this.hint = hint;
        this.value = value;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.colors = colors;
        this.width = width;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 must be a non-null Integer, because the unboxing on the next line throws otherwise.
        // Its value is ignored.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Only flags gets its lowest bit set; for example, flags 4 becomes 5 before
        // updateChangedFlags. extraFlags reaches PhoneTextField unchanged as the last argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int width = this.width;
        int extra = this.extraFlags;
        PhoneTextFieldKt.PhoneTextField(this.modifier, this.onValueChange, this.label, this.hint, this.value, this.enabled, this.readOnly, this.colors, width, composer, changed, extra);
        return Unit.INSTANCE;
    }
}
