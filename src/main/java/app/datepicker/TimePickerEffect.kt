/*
 * Keeps the time picker's minute on five-minute steps by collecting minute changes from snapshot
 * state and writing back the snapped value.
 */
package app.datepicker

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(ExperimentalMaterial3Api::class)
suspend fun TimePickerEffect(state: TimePickerState) {
    snapshotFlow { state.minute }
        .collect(MinuteSnapCollector(state))
}

@OptIn(ExperimentalMaterial3Api::class)
class MinuteSnapCollector(private val state: TimePickerState) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Snap the minute to the nearest multiple of five, wrapping 60 back to 0
        val newMinute = ((value + 2) / 5) * 5
        // For example, 57 gives 55, while 58 gives 60 and wraps to 0; the hour is left unchanged.
        val adjustedMinute = if (newMinute >= 60) 0 else newMinute

        // A value already on a step is left alone, so the emission caused by this write ends the
        // cycle.
        if (value != adjustedMinute) {
            state.minute = adjustedMinute
        }
    }
}
