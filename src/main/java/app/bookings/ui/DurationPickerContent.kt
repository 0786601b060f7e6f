/*
 * Lays out a fixed-height row of numeric cells for days, hours and minutes, where the days and
 * hours cells appear only when their flags are set and the minutes cell is always shown. Every
 * edit calls the single onChange callback with all three values. The edited unit comes from the
 * parsed text, and the other two are resent from the current DurationValues. The caller owns the
 * state and must pass updated values back before the cells show the edit.
 */
package app.bookings.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.searchparking.theme.BorderColors.dividerColor

@Composable
internal fun DurationPickerContent(
    showDays: Boolean,
    showHours: Boolean,
    values: DurationValues,
    onChange: (days: Int, hours: Int, minutes: Int) -> Unit,
) {
    // Cells split the width by relative weight with fill on, so hidden cells leave no gap. For
    // example, with only minutes shown, its 0.33 weight takes the whole row.
    Row(
        modifier = Modifier
            .height(56.dp)
            .widthIn(min = 240.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showDays) {
            Box(modifier = Modifier.weight(0.33f, true).fillMaxHeight()) {
                // The handler is rebuilt whenever onChange or values change, so it never resends
                // old hours or minutes. Non-numeric or empty text becomes 0: clearing this cell
                // with hours 2 and minutes 30 calls onChange(0, 2, 30).
                NumericCell(
                    value = values.days.toString(),
                    onValueChange = remember(onChange, values) {
                        { newValue: String -> onChange(newValue.toIntOrNull() ?: 0, values.hours, values.minutes) }
                    },
                    modifier = Modifier.fillMaxSize(),
                )
            }
            // A divider is drawn only after a shown cell, so hidden cells leave no stray line.
            VerticalDivider(
                Modifier.fillMaxHeight().width(1.dp),
                color = dividerColor,
            )
        }
        if (showHours) {
            // A weight of 0.34 makes the three weights sum to 1.
            Box(modifier = Modifier.weight(0.34f, true).fillMaxHeight()) {
                NumericCell(
                    value = values.hours.toString(),
                    onValueChange = remember(onChange, values) {
                        { newValue: String -> onChange(values.days, newValue.toIntOrNull() ?: 0, values.minutes) }
                    },
                    modifier = Modifier.fillMaxSize(),
                )
            }
            VerticalDivider(
                Modifier.fillMaxHeight().width(1.dp),
                color = dividerColor,
            )
        }
        Box(modifier = Modifier.weight(0.33f, true).fillMaxHeight()) {
            NumericCell(
                value = values.minutes.toString(),
                onValueChange = remember(onChange, values) {
                    { newValue: String -> onChange(values.days, values.hours, newValue.toIntOrNull() ?: 0) }
                },
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}
