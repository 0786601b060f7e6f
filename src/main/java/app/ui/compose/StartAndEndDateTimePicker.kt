/*
 * Shows a start picker and an end picker side by side and reports the adjusted pair to the caller.
 * Each picker writes its raw pick into a flow on a keyed ViewModel. The ViewModel clamps both
 * values and emits one combined state. This composable reads that state back into the pickers and
 * forwards the selected pair through onSearchTimeSet.
 */
package app.ui.compose

import com.soldevex.jp.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.searchparking.theme.AccentColors
import logging.AppLogger
import org.joda.time.DateTime

@Composable
fun StartAndEndDateTimePicker(
    modifier: Modifier = Modifier,
    initialStartDate: DateTime,
    initialEndDate: DateTime,
    minStartDate: DateTime = DateTime(),
    maxStartDate: DateTime = DateTime().plusDays(365),
    maxEndDate: DateTime = maxStartDate.plusDays(365),
    onSearchTimeSet: (start: DateTime, end: DateTime) -> Unit
) {
    // The bounds must be ordered so that minStartDate ≤ maxStartDate ≤ maxEndDate; if they are
    // not, nothing is drawn and onSearchTimeSet is never called.
    if (minStartDate.isAfter(maxStartDate) || maxStartDate.isAfter(maxEndDate)) {
        AppLogger.error("Invalid min/max dates or initial dates. (initialStartDate: $initialStartDate initialEndDate: $initialEndDate minStartDate: $minStartDate maxStartDate: $maxStartDate)")
        return
    }
    // The ViewModel is keyed by both initial instants, so a new pair of initial dates gets a fresh
    // ViewModel from the factory. Recomposing with the same pair keeps the existing ViewModel and
    // the user's picks.
    val stateId = "${initialStartDate.millis}-${initialEndDate.millis}"
    val viewModel = hiltViewModel<StartAndEndDateTimePickerViewModel, StartAndEndDateTimePickerViewModel.Factory>(
        key = stateId
    ) { factory ->
        factory.create(initialStartDate, initialEndDate, minStartDate, maxStartDate, maxEndDate)
    }
    val state by viewModel.state.collectAsState()


    val startDate = state.selectedStartDate
    val endDate = state.selectedEndDate

    // Runs on entry and again whenever either clamped date changes, so the caller gets the
    // adjusted pair, such as the corrected end after the start has moved past it.
    LaunchedEffect(startDate, endDate) {
        onSearchTimeSet.invoke(state.selectedStartDate, state.selectedEndDate)
    }
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start
    ) {
        // The callback passes the raw pick to the ViewModel, which clamps it and sends the result
        // back through state.
        DateTimePicker(
            modifier = Modifier.weight(1f),
            initialDate = maxStartDate,
            minDate = minStartDate,
            optionSize = 2,
            selectedDate = state.selectedStartDate,
            startDateTitle = R.string.date_picker_start_date,
            endDateTitle = R.string.date_picker_start_time,
            endDateMessage = R.string.select_start_date_time,
            endDateButtonTitle = R.string.label_from,
            callback = { viewModel.startDateFlow.value = it }
        )
        VerticalDivider(thickness = 1.dp, color = AccentColors.accentColor)
        // Recreate the end picker whenever the selected end date changes
        key(state.selectedEndDate) {
            // minDate comes from state.minEnd, which is 15 minutes after the clamped start once
            // the ViewModel has emitted.
            DateTimePicker(
                modifier = Modifier.weight(1f),
                initialDate = maxEndDate,
                minDate = state.minEnd,
                optionSize = 2,
                selectedDate = state.selectedEndDate,
                startDateTitle = R.string.date_picker_end_date,
                endDateTitle = R.string.date_picker_end_time,
                endDateMessage = R.string.select_end_date_time,
                endDateButtonTitle = R.string.label_until,
                callback = { viewModel.endDateFlow.value = it }
            )
        }
    }
}
