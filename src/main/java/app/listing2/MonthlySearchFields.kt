/*
 * Renders the monthly search form as one bordered column of three rows split by dividers:
 * location, permit type and start date. It holds no state of its own. Every displayed value comes
 * from locationName and searchTimes, and every tap or date change goes back through a callback so
 * the caller can update those inputs.
 */
package app.listing2

import com.soldevex.jp.R

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.button.TitledHintButton
import app.searchparking.theme.AccentColors
import app.searchparking.theme.Corners
import app.ui.compose.DateTimePicker
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import org.joda.time.DateTime

@Composable
fun MonthlySearchFields(
    modifier: Modifier = Modifier,
    locationName: String,
    searchTimes: SearchTimes.Monthly,
    onLocationClicked: () -> Unit,
    onMonthlyAvailabilityClicked: () -> Unit,
    onStartDateChanged: (DateTime) -> Unit,
) {
    // A SelectedDays option shows each chosen day's string joined with ", ", so two days give
    // their two names separated by a comma; any other option shows its single title string.
    val optionText = searchTimes.option.let { option ->
        when (option) {
            is MonthlyOption.SelectedDays ->
                option.selectedDaysNamesRes.map { stringResource(it) }.joinToString(", ")

            else -> stringResource(option.title)
        }
    }

    // The border comes before the caller's modifier, so any padding the caller adds lands inside
    // the border.
    Column(
        Modifier.border(1.dp, AccentColors.accentColor, RoundedCornerShape(Corners.radius)).then(modifier),
        horizontalAlignment = Alignment.Start,
    ) {
        TitledHintButton(
            Modifier,
            stringResource(R.string.monthly_location_title),
            stringResource(R.string.monthly_location),
            locationName,
            onLocationClicked
        )
        HorizontalDivider(thickness = 1.dp, color = AccentColors.accentColor)
        TitledHintButton(
            Modifier,
            stringResource(R.string.monthly_type_of_permit),
            "",
            optionText,
            onMonthlyAvailabilityClicked
        )
        HorizontalDivider(thickness = 1.dp, color = AccentColors.accentColor)
        // The date is read again on every recomposition, so the allowed range runs from now to 365
        // days ahead at that moment.
        val currentDate = DateTime()
        // The picker shows searchTimes.start and only reports changes through onStartDateChanged,
        // so the shown date updates only after the caller passes in new searchTimes.
        DateTimePicker(
            modifier = Modifier,
            maxDateTime = currentDate.plusDays(365),
            minDateTime = currentDate,
            selectedDateTime = searchTimes.start,
            mode = 0,
            dateLabelRes = R.string.picker_select_date,
            timeLabelRes = R.string.picker_select_date,
            timeTitleRes = R.string.picker_date_format,
            dateTitleRes = R.string.picker_done,
            onDateChanged = onStartDateChanged
        )
    }
}
