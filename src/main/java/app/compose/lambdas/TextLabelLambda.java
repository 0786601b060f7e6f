/*
 * Replays a ListItemKt.textLabel call with eight captured values and the runtime's Composer. The
 * boxed invoke casts and unboxes, and the private overload forwards the fields in constructor
 * order with a flags word.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class TextLabelLambda implements Function2 {
    /**
     * Used as the changed word: it is OR-ed with 1 before updateChangedFlags, so 2 becomes 3 and 3
     * stays 3.
     */
    public final int $align;
    /**
     * Three booleans, allowedRanges, keyboardOptions and imeAction, are passed fourth to sixth in
     * that order, so a swap among them would compile unnoticed.
     */
    public final boolean $allowedRanges;
    public final String $colors;
    public final boolean $enabled;
    public final boolean $imeAction;
    public final boolean $keyboardOptions;
    public final Function0 $onClick;
    public final DatePickerConfig $typography;
    public final String $value;

    public TextLabelLambda(String value, boolean enabled, Function0 onClick, boolean allowedRanges, boolean keyboardOptions, boolean imeAction, String colors, DatePickerConfig datePickerConfig, int align) {
        this.$value = value;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$allowedRanges = allowedRanges;
        this.$keyboardOptions = keyboardOptions;
        this.$imeAction = imeAction;
        this.$colors = colors;
        this.$typography = datePickerConfig;
        this.$align = align;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int changed) {
        ListItemKt.textLabel(this.$value, this.$enabled, this.$onClick, this.$allowedRanges, this.$keyboardOptions, this.$imeAction, this.$colors, this.$typography, composer, RecomposeScopeImplKt.updateChangedFlags(this.$align | 1));
    }
}
