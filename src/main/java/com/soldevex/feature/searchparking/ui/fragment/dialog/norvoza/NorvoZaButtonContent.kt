package com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.button.OutlinedTextButton
import app.ui.binding.TimePickerOverlayBinding

@Composable
fun NorvoZaButtonContent(
    fragment: NorvoZaDialog,
    uiState: DailyDateTimePickerViewModel.UiState,
    binding: TimePickerOverlayBinding,
) {
    // uiState must be MonthlyOnlyMini, or the cast throws. A click goes through the title
    // handler, which cancels and closes the picker.
    OutlinedTextButton(
        modifier = Modifier,
        isEnabled = (uiState as DailyDateTimePickerViewModel.UiState.MonthlyOnlyMini).isNextButtonEnabled,
        text = fragment.getString(app.ui.R.string.pick_date_and_time_button),
        onClick = { binding.titleView.performClick() },
    )
}
