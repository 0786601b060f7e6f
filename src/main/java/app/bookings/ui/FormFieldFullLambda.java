/*
 * Captures every argument of a MapSearchBar.SearchField call so that the call can be replayed when
 * the Composer restarts it. The constructor only stores values, and invoke reads them back in the
 * same order. invoke then appends the Composer it is given and three int masks. The three masks
 * are treated differently: only flagsA has its lowest bit set, flagsB goes through
 * updateChangedFlags as it is, and flagsC is passed on raw.
 */
package app.bookings.ui;

import androidx.compose.ui.Modifier;

import app.callbacks.KeyboardActions;
import app.callbacks.KeyboardOptions;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.TextFieldColors;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.TextRange;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FormFieldFullLambda implements Function2 {

    public final Modifier modifier;
    public final Function1 onValueChange;
    public final String label;
    public final String hint;
    public final String value;
    public final boolean enabled;
    public final String placeholder;
    public final String supportingText;
    public final boolean singleLine;
    public final boolean readOnly;
    public final TextFieldColors colors;
    public final KeyboardOptions textStyle;
    public final KeyboardActions keyboard;
    public final TextRange visualTransformation;
    public final String counter;
    public final Function2 trailing;
    public final ComposableLambda focusRequester;
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;

    /**
     * Each slot's type, not its name, says what it holds. textStyle is a KeyboardOptions,
     * visualTransformation is a TextRange and focusRequester is a ComposableLambda. Several String
     * slots sit next to each other, so reordering them here would swap texts without any compile
     * error.
     */
    public FormFieldFullLambda(Modifier modifier, Function1 onValueChange, String label, String hint, String value, boolean enabled, String placeholder, String supportingText, boolean singleLine, boolean readOnly, TextFieldColors colors, KeyboardOptions textStyle, KeyboardActions keyboard, TextRange visualTransformation, String counter, Function2 trailing, ComposableLambda focusRequester, int flagsA, int flagsB, int flagsC) {
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.label = label;
        this.hint = hint;
        this.value = value;
        this.enabled = enabled;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.singleLine = singleLine;
        this.readOnly = readOnly;
        this.colors = colors;
        this.textStyle = textStyle;
        this.keyboard = keyboard;
        this.visualTransformation = visualTransformation;
        this.counter = counter;
        this.trailing = trailing;
        this.focusRequester = focusRequester;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The second argument is only unboxed, and its value is never used. A null or non-Integer
        // p2 throws before SearchField runs.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // With flagsA = 6, this passes 7 to updateChangedFlags. The next line passes flagsB
        // without the extra bit.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.flagsB);
        ComposableLambda focusRequester = this.focusRequester;
        int flagsC = this.flagsC;
        // Argument order must match SearchField exactly. The two normalised masks and the raw
        // flagsC come after the Composer.
        MapSearchBar.SearchField(this.modifier, this.onValueChange, this.label, this.hint, this.value, this.enabled, this.placeholder, this.supportingText, this.singleLine, this.readOnly, this.colors, this.textStyle, this.keyboard, this.visualTransformation, this.counter, this.trailing, focusRequester, composer, changed, changed1, flagsC);
        return Unit.INSTANCE;
    }
}
