/*
 * Captures every argument of one datePicker call and replays it in the same order each time the
 * composition runtime invokes it with a composer. The changed bits come from the constant 1 passed
 * through updateChangedFlags, not from the changedArg the runtime supplies.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Recomposes ListItemKt.datePicker with the captured arguments.
public final class DatePickerForwarder implements Function2 {
   public final Long maxValue;
   public final long duration;
   public final int steps;
   public final Function1 onValueChange;
   public final Function1 onValueChangeFinished;
   public final T0.J_2 colors;
   public final IntRange range;
   public final DatePickerConfig formatter;
   public final SelectableDates dateFormatter;
   public final CornerShape locale;
   public final n1.C_2 theme;

   public DatePickerForwarder(Long maxValue, long duration, int steps, Function1 onValueChange, Function1 onValueChangeFinished, T0.J_2 colors, IntRange range, DatePickerConfig formatter, SelectableDates dateFormatter, CornerShape locale, n1.C_2 theme, int changed) {
      this.maxValue = maxValue;
      this.duration = duration;
      this.steps = steps;
      this.onValueChange = onValueChange;
      this.onValueChangeFinished = onValueChangeFinished;
      this.colors = colors;
      this.range = range;
      this.formatter = formatter;
      this.dateFormatter = dateFormatter;
      this.locale = locale;
      this.theme = theme;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      ((Number)changedArg).intValue();
      // The incoming changed value is unboxed and then discarded, so only bit 0 is set here
      // whatever the runtime passed.
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      CornerShape locale = this.locale;
      n1.C_2 theme = this.theme;
      // The argument order must match datePicker's parameters exactly, with composer and changed
      // appended last.
      ListItemKt.datePicker(this.maxValue, this.duration, this.steps, this.onValueChange, this.onValueChangeFinished, this.colors, this.range, this.formatter, this.dateFormatter, locale, theme, composer, changed);
      return Unit.INSTANCE;
   }
}
