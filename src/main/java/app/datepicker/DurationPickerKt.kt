/*
 * Builds a duration picker from a maximum stay and a current duration, both reduced to total
 * minutes. The size of the maximum decides whether day and hour columns appear. The minute column
 * always appears. Each column's selection is held as an index state. Any change reports the
 * current day, hour and minute values through onDurationUpdated.
 */
package app.datepicker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.bookings.ui.DurationValues
import app.searchparking.theme.Dimens
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography

@Composable
fun DurationPicker(modifier: Modifier, maxStay: DurationValues, duration: DurationValues, visibleItemCount: Int, onDurationUpdated: (Int, Int, Int) -> Unit) {
    var maxMinutes = maxStay.totalMinutes()
    val selectedMinutes = duration.totalMinutes()
    // A negative maximum is treated as 0, which leaves only the minute column.
    if (maxMinutes < 0) maxMinutes = 0
    // For example, a maximum of 1500 minutes shows days (0..1), hours and minutes. A maximum of 90
    // shows only hours and minutes.
    val hasDays = maxMinutes >= 1440
    val hasHours = maxMinutes >= 60
    var selectedTotalMinutes = selectedMinutes
    if (selectedTotalMinutes < 0) selectedTotalMinutes = 0
    // Splits the selection into parts. For example, 1565 minutes becomes 1 day, with 125 minutes
    // left over, which gives 2 hours and 5 minutes.
    val selectedDays = selectedTotalMinutes / 1440
    selectedTotalMinutes = selectedTotalMinutes % 1440
    val selectedHours = selectedTotalMinutes / 60
    selectedTotalMinutes = selectedTotalMinutes % 60
    val maxDays = if (hasDays) maxMinutes / 1440 else 0
    val dayOptions = if (hasDays) (0..maxDays).map { it.toString() } else listOf("0")
    // The hour and minute lists are fixed ranges and are not bounded by maxStay.
    val hourOptions = (0..23).map { it.toString() }
    val minuteOptions = (0..59).map { it.toString() }
    var initialDay = 0
    // Without a day column the initial day stays 0. Selected whole days are then not carried into
    // the initial state.
    if (hasDays) {
        val maxDayValue = maxMinutes / 1440
        var startDays = selectedDays
        if (startDays > maxDayValue) startDays = maxDayValue
        initialDay = startDays.coerceIn(0, dayOptions.size - 1)
    }
    val initialHour = selectedHours.coerceIn(0, hourOptions.size - 1)
    val initialMinute = selectedTotalMinutes.coerceIn(0, minuteOptions.size - 1)
    // The remember has no keys, so the indexes are computed only on first composition. Later
    // changes to duration or maxStay do not reset them. The options run from "0" upward, so each
    // index equals its value, and a missing value falls back to index 0.
    val dayIndex = remember { mutableIntStateOf(dayOptions.indexOf(initialDay.toString()).let { if (it >= 0) it else 0 }) }
    val hourIndex = remember { mutableIntStateOf(hourOptions.indexOf(initialHour.toString()).let { if (it >= 0) it else 0 }) }
    val minuteIndex = remember { mutableIntStateOf(minuteOptions.indexOf(initialMinute.toString()).let { if (it >= 0) it else 0 }) }
    Row(modifier = modifier) {
        if (hasDays) {
            // Each column stores the new index first, so the callback below reads the updated
            // selection.
            PickerColumn(stringResource(R.string.duration_picker_days), dayOptions, dayIndex.intValue) { index ->
                dayIndex.intValue = index
                invokeWithSelection(onDurationUpdated, dayIndex, hourIndex, minuteIndex, hourOptions, minuteOptions, dayOptions, hasDays, hasHours)
            }
        }
        if (hasHours) {
            PickerColumn(stringResource(R.string.duration_picker_hours), hourOptions, hourIndex.intValue) { index ->
                hourIndex.intValue = index
                invokeWithSelection(onDurationUpdated, dayIndex, hourIndex, minuteIndex, hourOptions, minuteOptions, dayOptions, hasDays, hasHours)
            }
        }
        PickerColumn(stringResource(R.string.duration_picker_minutes), minuteOptions, minuteIndex.intValue) { index ->
            minuteIndex.intValue = index
            invokeWithSelection(onDurationUpdated, dayIndex, hourIndex, minuteIndex, hourOptions, minuteOptions, dayOptions, hasDays, hasHours)
        }
    }
}

/**
 * Reads each value from its option string rather than from the index. A hidden column, an
 * out-of-range index or an unparsable string yields 0. The first value, year, carries the day
 * count.
 */
private fun invokeWithSelection(onDurationUpdated: (Int, Int, Int) -> Unit, dayIndex: MutableIntState, hourIndex: MutableIntState, minuteIndex: MutableIntState, hourOptions: List<String>, minuteOptions: List<String>, dayOptions: List<String>, hasDays: Boolean, hasHours: Boolean) {
    val year = if (hasDays && dayIndex.intValue < dayOptions.size) dayOptions[dayIndex.intValue].toIntOrNull() ?: 0 else 0
    val hour = if (hasHours && hourIndex.intValue < hourOptions.size) hourOptions[hourIndex.intValue].toIntOrNull() ?: 0 else 0
    val minute = if (minuteIndex.intValue < minuteOptions.size) minuteOptions[minuteIndex.intValue].toIntOrNull() ?: 0 else 0
    onDurationUpdated.invoke(year, hour, minute)
}

@Composable
private fun RowScope.PickerColumn(label: String, options: List<String>, selectedIndex: Int, onSelected: (Int) -> Unit) {
    // Each column takes an equal share of the row width.
    Column(modifier = Modifier.weight(1.0f, true).padding(bottom = Dimens.pickerColumnBottomPadding)) {
        Text(
            text = label,
            modifier = Modifier.fillMaxWidth(),
            color = ThemeColors.secondaryBrandColor,
            style = Typography.labelTextStyle.copy(textAlign = TextAlign.Center)
        )
        // Every column shows five items at a time.
        ScrollingPicker(items = options, selectedIndex = selectedIndex, visibleCount = 5, onIndexChanged = onSelected)
    }
}
