/*
 * Defers a call to ScrollingPickerKt.PickerLabel as a Function2 of a Composer and a changed value,
 * capturing the modifier, text, text size and flag ints at construction.
 */
package app.datepicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextSizeContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String value;
    public final float pickerTextSize;
    public final int changed;
    public final int defaults;

    public TextSizeContent(androidx.compose.ui.Modifier modifier, String value, float pickerTextSize, int changed, int defaults) {
        this.modifier = modifier;
        this.value = value;
        this.pickerTextSize = pickerTextSize;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Ignores invoke's changed argument; the stored changed mask gets its lowest bit set
        // before updateChangedFlags, and defaults is passed through as given.
        ScrollingPickerKt.PickerLabel(this.modifier, this.value, this.pickerTextSize, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
