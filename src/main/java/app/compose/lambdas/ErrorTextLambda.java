/*
 * Stores the arguments of a ListItemKt.errorText call and replays them with the runtime's
 * Composer. The boxed invoke casts and unboxes, and the private overload forwards the eight fields
 * with a fixed flags word.
 */
package app.compose.lambdas;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ErrorTextLambda implements Function2 {
    public final boolean $align;
    public final Modifier $allowedRanges;
    public final Function0 $colors;
    public final boolean $enabled;
    public final String $keyboardOptions;
    public final DatePickerConfig $onClick;
    public final boolean $typography;
    public final String $value;

    public ErrorTextLambda(String value, Modifier modifier, boolean enabled, boolean align, Function0 action, boolean typography, String keyboardOptions, DatePickerConfig datePickerConfig, int changed) {
        this.$value = value;
        this.$allowedRanges = modifier;
        this.$enabled = enabled;
        this.$align = align;
        // The Function0 handed in as action ends up in $colors and becomes the fifth argument of
        // errorText.
        this.$colors = action;
        this.$typography = typography;
        this.$keyboardOptions = keyboardOptions;
        this.$onClick = datePickerConfig;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int changed) {
        // The flags are always updateChangedFlags(49); the changed value passed to invoke is not
        // used.
        ListItemKt.errorText(this.$value, this.$allowedRanges, this.$enabled, this.$align, this.$colors, this.$typography, this.$keyboardOptions, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(49));
    }
}
