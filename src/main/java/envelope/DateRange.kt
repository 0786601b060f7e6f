/*
 * Holds a start and an end time, and toString prints both under the label Dates.
 */
package envelope

import org.joda.time.DateTime

data class DateRange(val start: DateTime, val end: DateTime) {
    override fun toString(): String = "Dates(start=$start, end=$end)"
}
