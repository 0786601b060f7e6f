/*
 * Uses the same captured-arguments pattern as DateRangeContentWrapper. The constructor copies a
 * modifier, five DateTime values and a content lambda into final fields. invoke forwards them,
 * together with the Composer argument, to StartAndEndDateTimePicker and returns Unit.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.joda.time.DateTime;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class DateRangePickerContentSetup implements Function2 {
    public final DateTime defaultEnd;
    public final DateTime defaultStart;
    public final DateTime end;
    public final DateTime maxDate;
    public final Function2 content;
    public final DateTime start;
    public final androidx.compose.ui.Modifier.Companion modifier;

    /**
     * The changed argument is accepted but not stored. invoke always passes RecomposeScopeImplKt.updateChangedFlags(49) instead.
     */
    public DateRangePickerContentSetup(androidx.compose.ui.Modifier.Companion modifier, DateTime start, DateTime end, DateTime defaultStart, DateTime defaultEnd, DateTime maxDate, Function2 content, int changed) {
        this.modifier = modifier;
        this.start = start;
        this.end = end;
        this.defaultStart = defaultStart;
        this.defaultEnd = defaultEnd;
        this.maxDate = maxDate;
        this.content = content;
    }

    @Override
    public final Object invoke(Object any, Object any2) {
        // A non-Composer first argument throws ClassCastException. A null or non-Integer second
        // argument fails at the Integer check, and its numeric value is not otherwise used.
        Composer composer = (Composer) any;
        ((Integer) any2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        StartAndEndDateTimePickerKt.StartAndEndDateTimePicker(this.modifier, this.start, this.end, this.defaultStart, this.defaultEnd, this.maxDate, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
