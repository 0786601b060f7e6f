/*
 * Holds one of two Compose calls as a Function2 of a Composer and a changed value, chosen by a
 * variant that the constructor sets. Variant 0 stores a Modifier, two DurationValues, an int and a
 * Function3, and calls DurationPickerKt.DurationPicker. Variant 1 stores four Strings and an int,
 * and forwards them to UpdatePaymentMethodUIKt.r. invoke casts the shared Object fields back to
 * the types of whichever constructor ran.
 */
package app.datepicker;

import app.bookings.ui.DurationValues;

import kotlin.jvm.functions.Function3;

import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PaymentMethodUpdateContent implements Function2 {
    // Selects which of the two lambda bodies runs.
    public final int variant;
    public final Object modifier;
    public final Object result;
    public final Object prompt;
    public final int defaults;
    public final Object tabKind;

    public PaymentMethodUpdateContent(androidx.compose.ui.Modifier modifier, DurationValues result, DurationValues prompt, int defaults, Function3 tabKind, int changed) {
        this.variant = 0;
        this.modifier = modifier;
        this.result = result;
        this.prompt = prompt;
        this.defaults = defaults;
        this.tabKind = tabKind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (variant) {
            case 0:
                {
                    // Variant 0 ignores invoke's changed argument; its mask is updateChangedFlags
                    // applied to the constant 1.
                    DurationPickerKt.DurationPicker((androidx.compose.ui.Modifier) this.modifier, (DurationValues) this.result, (DurationValues) this.prompt, this.defaults, (Function3) this.tabKind, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Variant 1 passes invoke's changed argument as an Integer and returns the
                    // call's result directly.
                    return UpdatePaymentMethodUIKt.r((String) this.modifier, (String) this.result, (String) this.prompt, (String) this.tabKind, this.defaults, (Composer) composer, (Integer) changed);
                }
        }
    }

    /**
     * The parameter order differs from the fields: defaults comes second, and the three later
     * Strings go into result, prompt and tabKind.
     */
    public PaymentMethodUpdateContent(String modifier, int defaults, String result, String prompt, String tabKind) {
        this.variant = 1;
        this.modifier = modifier;
        this.result = result;
        this.prompt = prompt;
        this.tabKind = tabKind;
        this.defaults = defaults;
    }
}
