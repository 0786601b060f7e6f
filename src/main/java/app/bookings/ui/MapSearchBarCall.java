/*
 * Gives Kotlin callers a way to reach the drawSearchBar composable. Its one static method passes
 * every argument, in the same order, to the JVM-level static form on MapSearchBarKt. That form
 * ends with the composer, two changed-flag words and the default mask, so the caller has to supply
 * these itself.
 */
package app.bookings.ui;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Calls the drawSearchBar composable through its compiled form (composer, two changed words and the default mask last). */
public final class MapSearchBarCall {
    /**
     * The constructor is private, so code outside cannot create an instance; the class only holds
     * the static call.
     */
    private MapSearchBarCall() {
    }

    /**
     * The two icon slots arrive as Object and are cast to Function2<Composer, Integer, Unit>, the
     * JVM shape of a composable lambda with no parameters. The unchecked warning on those casts is
     * suppressed, and a value of any other type fails here with ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public static void call(Modifier modifier, Function1<String, Unit> onValueChange, String value, String label,
            String placeholder, boolean enabled, String errorText, String helperText, boolean hideBorder,
            boolean hideClearButton, FocusRequester focusRequester, KeyboardOptions keyboardOptions,
            KeyboardActions keyboardActions, VisualTransformation visualTransformation, String description,
            Object leadingIcon, Object trailingIcon, Composer composer, int changed, int changed1, int defaults) {
        // Positions must line up exactly with drawSearchBar's parameters. A bit set in defaults
        // makes the callee use its own default for that position, whatever value is passed in it.
        MapSearchBarKt.drawSearchBar(modifier, onValueChange, value, label, placeholder, enabled, errorText,
                helperText, hideBorder, hideClearButton, focusRequester, keyboardOptions, keyboardActions,
                visualTransformation, description, (Function2<Composer, Integer, Unit>) leadingIcon,
                (Function2<Composer, Integer, Unit>) trailingIcon, composer, changed, changed1, defaults);
    }
}
