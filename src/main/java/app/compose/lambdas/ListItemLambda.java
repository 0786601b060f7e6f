/*
 * Wraps a ListItemKt.listItem call as a Function2 of Composer and changed so the runtime can
 * invoke it again. The boxed invoke casts and unboxes, then hands off to the private overload,
 * which passes the seven captured values in constructor order.
 */
package app.compose.lambdas;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import material.MonthCalendar;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ListItemLambda implements Function2 {
    public final DatePickerConfig $align;
    /**
     * The IntRange is passed as it is to listItem, and its bounds are not checked here.
     */
    public final IntRange $allowedRanges;
    public final long $color;
    public final DateConstraints $imeAction;
    public final Modifier $modifier;
    public final Function1 $onValueChange;
    public final MonthCalendar $value;

    public ListItemLambda(Modifier modifier, long color, Function1 onValueChange, DateConstraints imeAction, MonthCalendar value, IntRange allowedRanges, DatePickerConfig align, int changed) {
        this.$modifier = modifier;
        this.$color = color;
        this.$onValueChange = onValueChange;
        this.$imeAction = imeAction;
        this.$value = value;
        this.$allowedRanges = allowedRanges;
        this.$align = align;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int changed) {
        // The flags are fixed at updateChangedFlags(7); the incoming changed int is only unboxed
        // in the public invoke.
        ListItemKt.listItem(this.$modifier, this.$color, this.$onValueChange, this.$imeAction, this.$value, this.$allowedRanges, this.$align, composer, RecomposeScopeImplKt.updateChangedFlags(7));
    }
}
