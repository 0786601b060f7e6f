/*
 * Packages one of two Compose content calls as a Function2 that takes a Composer and a changed
 * value, so the call can be stored and run later. The constructor records every argument untyped,
 * plus a variant index. invoke casts the fields back to the types its chosen target needs. Variant
 * 0 calls DatePickerKt.DatePicker, and any other variant calls render on the ComposableLambda held
 * in initial. Both paths return Unit.INSTANCE.
 */
package app.datepicker;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.joda.time.DateTime;

import request.PaymentRequest;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DateRangeContent implements Function2 {
    // Selects which of the two lambda bodies runs.
    public final int variant;
    /**
     * The fields are held as Object, so a field whose type does not suit the variant is only
     * caught at invoke time, as a ClassCastException, and never at construction.
     */
    public final Object initial;
    public final Object startYear;
    public final Object yearRange;
    public final Object startYearMonth;
    public final Object startDay;
    public final Object onConfirm;
    public final Object onDismiss;
    public final int changed;

    public DateRangeContent(Object initial, Object startYear, Object yearRange, Object startYearMonth, Object startDay, Object onConfirm, Object onDismiss, int changed, int variant) {
        this.variant = variant;
        this.initial = initial;
        this.startYear = startYear;
        this.yearRange = yearRange;
        this.startYearMonth = startYearMonth;
        this.startDay = startDay;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (variant) {
            case 0:
                {
                    // Uses the stored changed mask and ignores invoke's second argument; ORing 1
                    // sets the lowest bit before updateChangedFlags rewrites the mask.
                    DatePickerKt.DatePicker(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), (Composer) composer, (androidx.compose.ui.Modifier.Companion) this.startYearMonth, (Integer) this.startDay, (Function0) this.onDismiss, (Function1) this.onConfirm, (DateTime) this.initial, (DateTime) this.startYear, (DateTime) this.yearRange);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Here the lowest bit is set on the result of updateChangedFlags rather than
                    // on its input, and invoke's own changed argument is again ignored.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1;
                    ((ComposableLambda) this.initial).render((PaymentRequest) this.startYear, (String) this.yearRange, (String) this.startYearMonth, this.startDay, (String) this.onConfirm, (String) this.onDismiss, (Composer) composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
