/*
 * Handles a picked date: merges it into the held date state, reports the result, hides the date
 * picker and, in mode 2, opens the time picker.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState

import org.joda.time.DateTime
import org.joda.time.LocalDate

class DateSelectionAction(
    private val onDateChanged: (DateTime) -> Unit,
    private val mode: Int,
    private val dateState: MutableState<DateTime>,
    private val visibleState: MutableState<Boolean>,
    private val confirmedState: MutableState<Boolean>
) : (DateTime) -> Unit {
    override fun invoke(selectedDate: DateTime) {
        val currentDate = dateState.value
        // Only the date changes; the held time of day stays, so 14:35 on the old day becomes 14:35
        // on the picked day.
        val updatedDate = currentDate.withDate(LocalDate(selectedDate.millis, selectedDate.chronology))
        dateState.value = updatedDate
        onDateChanged(dateState.value)
        visibleState.value = false
        // In date-and-time mode the time picker follows the date picker
        if (mode == 2) {
            confirmedState.value = true
        }
    }
}
