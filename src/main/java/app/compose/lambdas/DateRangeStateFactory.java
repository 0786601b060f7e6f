/*
 * Builds a new DatePickerState from the five captured values on every invoke, so two calls return
 * two separate instances. A caller that needs one shared state must keep the first result itself.
 */
package app.compose.lambdas;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;

// Creates a new DatePickerState from the captured dates, year range, selectable dates and locale.
public final class DateRangeStateFactory implements Function0 {
   public final Long startMillis;
   public final Long endMillis;
   public final IntRange yearRange;
   public final SelectableDates dateFormatter;
   public final Locale locale;

   public DateRangeStateFactory(Long startMillis, Long endMillis, IntRange yearRange, SelectableDates dateFormatter, Locale locale) {
      this.startMillis = startMillis;
      this.endMillis = endMillis;
      this.yearRange = yearRange;
      this.dateFormatter = dateFormatter;
      this.locale = locale;
   }

   public final Object invoke() {
      Long startMillis = this.startMillis;
      Long endMillis = this.endMillis;
      SelectableDates dateFormatter = this.dateFormatter;
      Locale locale = this.locale;
      IntRange yearRange = this.yearRange;
      // The fourth argument is the fixed int 0. startMillis and endMillis are boxed Long values
      // and are passed straight through, including when they are null.
      return new DatePickerState(startMillis, endMillis, yearRange, 0, dateFormatter, locale);
   }
}
