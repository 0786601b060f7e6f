/*
 * Orders AvailablePayPeriod values by months, longest first: 12 sorts before 3, because second is
 * compared to first.
 */
package app.checkout3

import checkout.model2.AvailablePayPeriod
import java.util.Comparator

class SortComparator(
    val sortKind: Int,
) : Comparator<Any?> {

    override fun compare(first: Any?, second: Any?): Int {
        return when (sortKind) {
            else -> compareValues(
                (second as AvailablePayPeriod).months,
                (first as AvailablePayPeriod).months,
            )
        }
    }
}
