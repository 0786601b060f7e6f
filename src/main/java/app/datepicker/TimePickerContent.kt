/*
 * Lays out the time dialog body: a headline label, a themed Material 3 clock picker bound to the
 * caller's state, and an end-aligned row of cancel and confirm buttons. The caller owns the state
 * and computes isAllowed. Confirming keeps the date, seconds and millis of selectedDateTime,
 * replaces the hour and minute with the picker's current values, and passes the result to
 * onDateTimeSelected.
 */
package app.datepicker

import com.soldevex.jp.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.searchparking.theme.BorderColors
import app.searchparking.theme.ClockColors
import app.searchparking.theme.ColorRef
import app.searchparking.theme.Dimens
import app.searchparking.theme.SemanticColors
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography
import org.joda.time.DateTime

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePickerContent(
    labelResId: Int?,
    pickerState: TimePickerState,
    onDismiss: () -> Unit,
    selectedDateTime: DateTime,
    onDateTimeSelected: (DateTime) -> Unit,
    isAllowed: Boolean
) {
    // The Int passed to RoundedCornerShape is a percentage, so corners round by 28% of the shorter
    // side. The background comes before padding, so it also covers the padded area.
    Column(
        modifier = Modifier
            .background(SemanticColors.dialogBackgroundColor, RoundedCornerShape(28))
            .padding(Dimens.paddingLarge),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Falls back to the generic select-time string when no label resource is given.
        Text(
            text = stringResource(id = labelResId ?: R.string.select_time),
            color = ThemeColors.secondaryBrandColor,
            style = Typography.HeadlineStyles.headlineSmallStyle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = Dimens.paddingMedium)
        )

        // Hour, minute and period changes are written straight into pickerState, which both the
        // caller's derived time and TimePickerEffect observe. The selected selector, period and
        // time-field containers all share ColorRef.errorColor.
        TimePicker(
            state = pickerState,
            colors = TimePickerDefaults.colors(
                clockDialColor = ClockColors.dialColor,
                selectorColor = ColorRef.errorColor,
                containerColor = SemanticColors.dialogBackgroundColor,
                periodSelectorBorderColor = BorderColors.outlineColor,
                clockDialSelectedContentColor = ThemeColors.inverseColor,
                clockDialUnselectedContentColor = ThemeColors.primaryBrandColor,
                periodSelectorSelectedContainerColor = ColorRef.errorColor,
                periodSelectorUnselectedContainerColor = SemanticColors.dialogBackgroundColor,
                periodSelectorSelectedContentColor = ThemeColors.inverseColor,
                periodSelectorUnselectedContentColor = ThemeColors.primaryBrandColor,
                timeSelectorSelectedContainerColor = ColorRef.errorColor,
                timeSelectorUnselectedContainerColor = SemanticColors.fieldBackgroundColor,
                timeSelectorSelectedContentColor = ThemeColors.inverseColor,
                timeSelectorUnselectedContentColor = ThemeColors.primaryBrandColor
            )
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.paddingMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Takes all spare width, which pushes the two buttons to the end of the row.
            Spacer(modifier = Modifier.weight(1f))

            TextButton(
                onClick = onDismiss,
                content = CancelTextLambda()
            )

            Spacer(modifier = Modifier.width(Dimens.paddingSmall))

            // Reads pickerState at click time, so the submitted value matches the last hour and
            // minute shown. For example, a selectedDateTime of 10:15 with the picker at 14:30
            // submits the same day at 14:30.
            TextButton(
                onClick = {
                    onDateTimeSelected(
                        selectedDateTime
                            .withHourOfDay(pickerState.hour)
                            .withMinuteOfHour(pickerState.minute)
                    )
                },
                enabled = isAllowed,
                content = ToggleTextLambda(isAllowed)
            )
        }
    }
}
