/*
 * Wraps one call to ScrollingPickerKt.ScrollingPicker as a Function2 of a Composer and a changed
 * value. The modifier, the item list, two int options, a Function1 and the flag ints are captured
 * at construction.
 */
package app.datepicker;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MandateTextContent implements Function2 {
    // Selects which of the two lambda bodies runs.
    public final int variant;
    public final androidx.compose.ui.Modifier modifier;
    public final Object mandateText;
    public final int color;
    public final int shouldAlignCenter;
    public final Object mandateTextStyle;
    public final int showAbove;
    public final int defaults;

    public MandateTextContent(androidx.compose.ui.Modifier modifier, List mandateText, int color, int shouldAlignCenter, Function1 mandateTextStyle, int showAbove, int defaults) {
        // The only constructor fixes variant at 0, and invoke sends default to the same body, so
        // every instance runs ScrollingPicker.
        this.variant = 0;
        this.modifier = modifier;
        this.mandateText = mandateText;
        this.color = color;
        this.shouldAlignCenter = shouldAlignCenter;
        this.mandateTextStyle = mandateTextStyle;
        this.showAbove = showAbove;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (variant) {
            default:
            case 0:
                {
                    // invoke's own changed argument is ignored; showAbove gets its lowest bit set
                    // and is normalized by updateChangedFlags, while defaults is passed through
                    // unchanged.
                    ScrollingPickerKt.ScrollingPicker(this.modifier, (List) this.mandateText, this.color, this.shouldAlignCenter, (Function1) this.mandateTextStyle, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.showAbove | 1), this.defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
