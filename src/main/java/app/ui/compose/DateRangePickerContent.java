/*
 * Holds every argument of a DateTimePicker call and replays the call on invoke with the Composer
 * passed in, returning Unit. Unlike the two start-and-end wrappers, it keeps the changed bits
 * given at construction and derives the flags from them.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.joda.time.DateTime;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class DateRangePickerContent implements Function2 {
    public final DateTime end;
    public final DateTime start;
    public final int dateFlags;
    /**
     * Stored so that invoke can reuse the caller's change bits.
     */
    public final int changed;
    public final androidx.compose.ui.Modifier modifier;
    public final int pickerMode;
    public final DateTime defaultValue;
    public final int startSelector;
    public final int colorScheme;
    public final int displayFlags;
    public final Function1 onDateSelected;

    public DateRangePickerContent(androidx.compose.ui.Modifier modifier, DateTime start, DateTime end, int startSelector, DateTime defaultValue, int pickerMode, int colorScheme, int displayFlags, int dateFlags, Function1 onDateSelected, int changed) {
        this.modifier = modifier;
        this.start = start;
        this.end = end;
        this.startSelector = startSelector;
        this.defaultValue = defaultValue;
        this.pickerMode = pickerMode;
        this.colorScheme = colorScheme;
        this.displayFlags = displayFlags;
        this.dateFlags = dateFlags;
        this.onDateSelected = onDateSelected;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object any, Object any2) {
        Composer composer = (Composer) any;
        ((Integer) any2).getClass();
        // Bit 0 is forced on before the flags are updated. For example, a changed value of 6
        // becomes 6 | 1 = 7, and 7 stays 7 because bit 0 is already set.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DateTimePickerKt.DateTimePicker(this.modifier, this.start, this.end, this.startSelector, this.defaultValue, this.pickerMode, this.colorScheme, this.displayFlags, this.dateFlags, this.onDateSelected, composer, changed);
        return Unit.INSTANCE;
    }
}
