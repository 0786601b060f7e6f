/*
 * Holds the arguments of one CountryCodes.SearchTextField call so that the Composer can run the
 * same call again later. The constructor only stores the values. invoke passes them back
 * unchanged, together with the Composer it receives and a changed mask built from the stored
 * flags.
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

public final class DetailLambda implements Function2 {
    public final Modifier modifier;
    public final Function1 onValueChange;
    public final int flags;
    public final PhoneCountryData phoneData;
    public final String query;
    public final KeyboardOptions keyboardOptions;
    public final boolean onFocus;
    public final KeyboardActions onDone;

    /**
     * The keyboardActions parameter is stored in onDone. Check each argument by its position and
     * type, not its name, when changing this signature.
     */
    public DetailLambda(Modifier modifier, Function1 onValueChange, PhoneCountryData phoneData, String query, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean onFocus, int flags) {
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.phoneData = phoneData;
        this.query = query;
        this.keyboardOptions = keyboardOptions;
        this.onDone = keyboardActions;
        this.onFocus = onFocus;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // p2 is unboxed and discarded, so a null or non-Integer p2 throws before the field is
        // drawn. The stored flags get their lowest bit set before updateChangedFlags; for example,
        // flags 6 becomes 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CountryCodes.SearchTextField(this.modifier, this.onValueChange, this.phoneData, this.query, this.keyboardOptions, this.onDone, this.onFocus, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
