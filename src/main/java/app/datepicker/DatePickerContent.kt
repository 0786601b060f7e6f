/*
 * Renders the confirm button of a date picker. A click reads the picker's selected millis,
 * converts them with millisToDateTime and passes the resulting DateTime to onDateSelected. The
 * same showing state both enables the button and colours its label.
 */
package app.datepicker

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import org.joda.time.DateTime

@OptIn(ExperimentalMaterial3Api::class)
class DatePickerContent(private val state: DatePickerState, private val onDateSelected: (DateTime) -> Unit, private val showing: State<Boolean>) {
    @Composable
    operator fun invoke() {
        // Keyed on state and onDateSelected, so the handler is rebuilt only when either changes.
        // If no date is selected, the click does nothing.
        val onClick: () -> Unit = remember(state, onDateSelected) {
            { state.selectedDateMillis?.let { onDateSelected(millisToDateTime(it)) } }
        }
        TextButton(onClick = onClick, enabled = showing.value) {
            ToggleTextButton(showing)()
        }
    }
}
