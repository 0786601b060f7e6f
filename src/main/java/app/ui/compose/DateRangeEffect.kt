/*
 * Reads the picker's selected start and end dates once, at call time, and passes them in that
 * order to onRangeChanged; later state changes are not observed here.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState

import org.joda.time.DateTime

suspend fun DateRangeEffect(
        onRangeChanged: (start: DateTime, end: DateTime) -> Unit,
        pickerState: MutableState<StartAndEndDateTimePickerViewModel.StartAndEndDateTimePickerState>
    ) {
        val dates = Pair(
            pickerState.value.selectedStartDate,
            pickerState.value.selectedEndDate
        )
        onRangeChanged(dates.first, dates.second)
    }
