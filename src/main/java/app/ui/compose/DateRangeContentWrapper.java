/*
 * Captures a modifier, five dates and a content lambda. On invoke it forwards them with the
 * Composer to StartAndEndDateTimePicker and returns Unit. The fields are final, so every
 * invocation draws with the same captured values, and new values need a new instance.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.joda.time.DateTime;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class DateRangeContentWrapper implements Function2 {
    public final Function2 content;
    public final DateTime defaultEnd;
    public final DateTime defaultStart;
    public final DateTime end;
    public final DateTime maxDate;
    public final DateTime start;
    public final androidx.compose.ui.Modifier.Companion modifier;

    /**
     * The trailing int is not stored. invoke always uses RecomposeScopeImplKt.updateChangedFlags(49), whatever value was passed
     * here.
     */
    public DateRangeContentWrapper(androidx.compose.ui.Modifier.Companion modifier, DateTime start, DateTime end, DateTime defaultStart, DateTime defaultEnd, DateTime maxDate, Function2 function2, int i) {
        this.modifier = modifier;
        this.start = start;
        this.end = end;
        this.defaultStart = defaultStart;
        this.defaultEnd = defaultEnd;
        this.maxDate = maxDate;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object any, Object any2) {
        // The first argument must be a Composer. The second is only checked to be a non-null
        // Integer through getClass(), and its value is discarded.
        Composer composer = (Composer) any;
        ((Integer) any2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
        DateTime maxDate = this.maxDate;
        Function2 function2 = this.content;
        StartAndEndDateTimePickerKt.StartAndEndDateTimePicker(this.modifier, this.start, this.end, this.defaultStart, this.defaultEnd, maxDate, function2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
