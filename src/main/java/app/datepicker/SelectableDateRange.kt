/*
 * Limits picker selection to the range from minDate to maxDate, inclusive. A null bound leaves
 * that side open.
 */
package app.datepicker

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import org.joda.time.DateTime

@OptIn(ExperimentalMaterial3Api::class)
class SelectableDateRange(private val minDate: DateTime?, private val maxDate: DateTime?) : SelectableDates {
    /**
     * Years outside minDate..maxDate are not offered; a null bound means no limit on that side.
     */
    override fun isSelectableYear(year: Int): Boolean = (maxDate == null || year <= maxDate.year) && (minDate == null || minDate.year <= year)

    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
        // Both sides are compared at start of day, so the time of day on a bound is ignored. A
        // maxDate at 18:00 still allows that whole day.
        val selected = millisToDateTime(utcTimeMillis).withTimeAtStartOfDay()
        val min = minDate?.withTimeAtStartOfDay()
        val max = maxDate?.withTimeAtStartOfDay()
        return (min == null || !selected.isBefore(min)) && (max == null || !selected.isAfter(max))
    }
}
