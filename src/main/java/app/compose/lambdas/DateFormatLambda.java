/*
 * Replays a ListItemKt.dateFormat call with the eight values captured at construction and the
 * Composer supplied by the runtime. The boxed invoke casts its first argument to Composer and
 * unboxes the second, then the private overload makes the call with a fixed flags word.
 */
package app.compose.lambdas;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import material.DateState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class DateFormatLambda implements Function2 {
    public final Locale $align;
    public final long $allowedRanges;
    public final DatePickerConfig $colors;
    public final DateConstraints $imeAction;
    public final Function1 $onValueChange;
    public final DateState $shape;
    /**
     * This is a boxed Long, so it may hold null, unlike the primitive $allowedRanges.
     */
    public final Long $typography;
    public final DateFormatter $value;

    public DateFormatLambda(DateState dateState, Function1 onValueChange, long allowedRanges, Long typography, DateFormatter value, DateConstraints imeAction, DatePickerConfig datePickerConfig, Locale locale, int changed) {
        this.$shape = dateState;
        this.$onValueChange = onValueChange;
        this.$allowedRanges = allowedRanges;
        this.$typography = typography;
        this.$value = value;
        this.$imeAction = imeAction;
        this.$colors = datePickerConfig;
        this.$align = locale;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int changed) {
        // The flags word is always updateChangedFlags(221185), whatever changed value reached
        // invoke.
        ListItemKt.dateFormat(this.$shape, this.$onValueChange, this.$allowedRanges, this.$typography, this.$value, this.$imeAction, this.$colors, this.$align, composer, RecomposeScopeImplKt.updateChangedFlags(221185));
    }
}
