/*
 * Renders a bordered list of monthly schedule options as tappable radio rows and reports each
 * choice through a callback. The main selector keeps the current choice in remembered state,
 * reports it once on first composition, and then updates both the state and the callback whenever
 * a row or its radio button is tapped. A row counts as selected when its ordinal equals that of
 * the stored choice. When the stored choice is a SelectedDays, the SelectedDays row also shows a
 * seven-cell weekday grid. The grid keeps no state of its own: it builds a new SelectedDays with
 * the tapped day toggled and passes it up, and the selector stores that as the new choice.
 */
package com.soldevex.uikit.v2.component.selector.monthly

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soldevex.uikit.R
import theme.BrandColor
import theme.HighlightColor
import theme.PanelColor
import theme.Radius
import app.compose.lambdas.Spacing
import theme.SurfaceColor
import theme.TextColor
import theme.TextStyles

/** The selector starting on its default option; [onClick] gets each option chosen. */
@Composable
fun MonthlyOptionsSelector(
    options: List<MonthlyOption>,
    onClick: (MonthlyOption) -> Unit,
) {
    MonthlyOptionsSelector(options = options, onOptionSelected = onClick)
}

/**
 * Tapping a row, its radio button or a grid cell sets the local state and also calls
 * onOptionSelected, so the caller always hears about the choice now shown.
 */
@Composable
fun MonthlyOptionsSelector(
    options: List<MonthlyOption>,
    option: MonthlyOption? = MonthlyOption.Weekdays(),
    onOptionSelected: (MonthlyOption) -> Unit
) {
    // Because remember has no key, option is read only on the first composition, and later changes
    // to it from the caller don't move the selection. A null option falls back to Everyday.
    val selected = remember { mutableStateOf(option ?: MonthlyOption.Everyday()) }
    // The Unit key makes this run once when the selector enters composition, so the caller learns
    // the starting choice before any tap.
    LaunchedEffect(Unit) {
        onOptionSelected(selected.value)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = PanelColor.stroke,
                shape = RoundedCornerShape(Radius.medium)
            )
    ) {
        // Each option is wrapped in its own clickable column, so the padded area around the text
        // and the radio button all respond to taps.
        options.forEachIndexed { index, monthlyOption ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = {
                            selected.value = monthlyOption
                            onOptionSelected(monthlyOption)
                        }
                    )
                    .padding(Spacing.large)
            ) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    Column(
                        modifier = Modifier
                            .weight(1.0F)
                            .align(Alignment.CenterVertically)
                            .fillMaxWidth()
                    ) {
                        Text(
                            text = stringResource(monthlyOption.title),
                            color = TextColor.primary,
                            style = TextStyles.Bold.body
                        )
                        // Only the selected row shows its subtitle, and only if it has one.
                        // Options are compared by ordinal, so a SelectedDays whose day set has
                        // changed still matches the SelectedDays entry in options.
                        if (monthlyOption.ordinal == selected.value.ordinal) {
                            monthlyOption.subtitle?.let { subtitle ->
                                Text(
                                    text = stringResource(subtitle),
                                    color = TextColor.secondary,
                                    style = TextStyles.body
                                )
                            }
                        }
                    }
                    RadioButton(
                        selected = monthlyOption.ordinal == selected.value.ordinal,
                        onClick = {
                            selected.value = monthlyOption
                            onOptionSelected(monthlyOption)
                        },
                        modifier = Modifier
                            .size(20.dp)
                            .padding(0.dp),
                        colors = RadioButtonDefaults.colors(
                            selectedColor = BrandColor.primary,
                            unselectedColor = PanelColor.stroke
                        )
                    )
                }
                // The grid reads from selected.value and not from monthlyOption, so days already
                // toggled stay visible. The cast is needed because the value is read from mutable
                // state and can't be smart-cast.
                if (selected.value is MonthlyOption.SelectedDays && monthlyOption is MonthlyOption.SelectedDays) {
                    MonthlyDayPickerGrid(selectedDays = selected.value as MonthlyOption.SelectedDays) { newOption ->
                        selected.value = newOption
                        onOptionSelected(newOption)
                    }
                }
            }
            // Dividers go only between rows. For example, three options give dividers after index
            // 0 and index 1, and none after the last row.
            if (index < options.size - 1) {
                HorizontalDivider(thickness = 1.dp, color = PanelColor.stroke)
            }
        }
    }
}

@Composable
fun MonthlyDayPickerGrid(
    selectedDays: MonthlyOption.SelectedDays,
    onOptionSelected: (MonthlyOption) -> Unit
) {
    Text(
        text = stringResource(R.string.selected_days),
        modifier = Modifier.padding(top = Spacing.medium),
        color = TextColor.secondary,
        style = TextStyles.caption
    )
    // Labels run Monday to Sunday. days maps each label index to the day number stored in
    // SelectedDays.
    val daysOfWeek = listOf(
        stringResource(R.string.monday),
        stringResource(R.string.tuesday),
        stringResource(R.string.wednesday),
        stringResource(R.string.thursday),
        stringResource(R.string.friday),
        stringResource(R.string.saturday),
        stringResource(R.string.sunday)
    )
    // Day numbers in the order of the labels above, Sunday being 0
    val days = listOf(1, 2, 3, 4, 5, 6, 0)
    // There are seven fixed columns, one for each label, so all the days sit in a single row. The
    // 52 dp height leaves room for the 44 dp cells and the small top padding.
    LazyVerticalGrid(
        columns = GridCells.Fixed(7),
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .padding(top = Spacing.small, end = Spacing.large),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        items(daysOfWeek.size) { index ->
            val day = days[index]
            // Only the outer cells get rounded corners
            val shape = when (index) {
                // Only the first cell (index 0) and the last cell (index 6) get rounded corners,
                // so the row of cells looks like one segmented bar.
                0 -> RoundedCornerShape(topStart = Radius.medium, bottomStart = Radius.medium)
                daysOfWeek.size - 1 -> RoundedCornerShape(topEnd = Radius.medium, bottomEnd = Radius.medium)
                else -> RoundedCornerShape(0)
            }
            // A cell is highlighted when its day number is in the current selection. For example,
            // with days {1, 3}, the Monday and Wednesday cells use the brand colours.
            val (borderColor, backgroundColor, textColor) =
                if (selectedDays.selectedDays.contains(day)) {
                    Triple(BrandColor.primary, HighlightColor.background, BrandColor.primary)
                } else {
                    Triple(PanelColor.stroke, SurfaceColor.primary, TextColor.primary)
                }
            Box(
                modifier = Modifier
                    .height(44.dp)
                    .border(0.75.dp, borderColor, shape)
                    .background(backgroundColor)
                    .clickable {
                        // A tap toggles the day's number. With {1, 3}, tapping Wednesday (index 2,
                        // day 3) gives {1}, and tapping Sunday (index 6, day 0) gives {1, 3, 0}.
                        val newDays =
                            if (selectedDays.selectedDays.contains(day)) {
                                selectedDays.selectedDays.minus(day)
                            } else {
                                selectedDays.selectedDays.plus(day)
                            }
                        // The original SelectedDays is not changed. A copy with the new days goes
                        // to the callback, and the selector stores it as the new choice.
                        onOptionSelected(selectedDays.copy(selectedDays = newDays))
                    }
            ) {
                Text(
                    text = daysOfWeek[index],
                    modifier = Modifier.align(Alignment.Center),
                    color = textColor,
                    style = TextStyles.Bold.body
                )
            }
        }
    }
}
