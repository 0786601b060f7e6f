/*
 * Serves two different composables from one Function2 class, chosen by variant. Variant 0 renders
 * SavingsPlanContent, and every other variant renders timeLimitSlider. The untyped subject,
 * primary, secondary and callback fields are cast differently in each branch, so their meaning
 * depends entirely on the variant.
 */
package app.checkout;

import app.bookings.ui.BookingFormsKt;
import app.bookings.ui.DurationValues;

import callbacks.ResultCallback;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import listeners.Callback;

import androidx.compose.runtime.Composer;

public final class SwitchLambda implements Function2 {
    public final Callback callback;
    public final Object secondary;
    public final Object primary;
    public final Object subject;
    public final int variant;

    /**
     * Argument types are not checked here. A value that does not fit the cast for its variant
     * fails with ClassCastException only when invoke runs.
     */
    public SwitchLambda(Object subject, Object primary, Object secondary, Callback callback, int changed, int variant) {
        this.variant = variant;
        this.subject = subject;
        this.primary = primary;
        this.secondary = secondary;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        switch (this.variant) {
            case 0:
                String label = (String) this.subject;
                List options = (List) this.primary;
                Integer selected = (Integer) this.secondary;
                // The same callback field is cast to Function1 here but to ResultCallback in the
                // other branch. The object supplied must implement the type its variant expects.
                Function1 listener = (Function1) this.callback;
                SavingsPlanScreen.INSTANCE.SavingsPlanContent(label, options, selected, listener, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any variant other than 0, such as 1 or 7, lands here and is treated as the booking
            // time-limit slider.
            default:
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.subject;
                DurationValues adjusted = (DurationValues) this.primary;
                DurationValues total = (DurationValues) this.secondary;
                ResultCallback changed = (ResultCallback) this.callback;
                BookingFormsKt.timeLimitSlider(modifier, adjusted, total, changed, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
