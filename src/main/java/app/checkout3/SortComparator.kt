package app.checkout3

import checkout.model2.AvailablePayPeriod
import app.text.AnnotatedText
import java.util.Comparator

class SortComparator(
    val sortKind: Int,
) : Comparator<Any?> {

    override fun compare(p1: Any?, p2: Any?): Int {
        // sortKind 0 orders pay periods; every other value orders annotated segments ascending by
        // position.
        return when (sortKind) {
            // Arguments are swapped, so periods sort by months descending: 12 before 6.
            0 -> compareValues(
                (p2 as AvailablePayPeriod).months,
                (p1 as AvailablePayPeriod).months,
            )
            else -> compareValues(
                (p1 as AnnotatedText.AnnotatedSegment).position,
                (p2 as AnnotatedText.AnnotatedSegment).position,
            )
        }
    }
}
