/*
 * Draws a Material 3 DatePicker over the given state, using the app's theme colours. Its title
 * comes from ResourceLabelContent, and the input-mode toggle is hidden.
 */
package app.datepicker

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import app.searchparking.theme.AccentColors
import app.searchparking.theme.SemanticColors
import app.searchparking.theme.StatusColors
import app.searchparking.theme.ThemeColors

@OptIn(ExperimentalMaterial3Api::class)
class DatePickerDialogContent(private val state: DatePickerState, private val labelResId: Int?) {
    @Composable
    operator fun invoke() {
        // The colours are passed by position, so each one's role depends on the parameter order of
        // DatePickerDefaults.colors. Inserting, removing or reordering an entry moves every later
        // colour onto a different role.
        val colors = DatePickerDefaults.colors(
            SemanticColors.surfaceColor,
            ThemeColors.secondaryBrandColor,
            ThemeColors.primaryBrandColor,
            ThemeColors.secondaryBrandColor,
            ThemeColors.secondaryBrandColor,
            ThemeColors.primaryBrandColor,
            ThemeColors.primaryBrandColor,
            StatusColors.successColor,
            ThemeColors.neutralColor,
            StatusColors.successColor,
            ThemeColors.primaryBrandColor,
            ThemeColors.inactiveColor,
            ThemeColors.neutralColor,
            StatusColors.successColor,
            StatusColors.successColor,
            StatusColors.successColor,
            AccentColors.accentColor
        )
        // With showModeToggle false the user cannot switch modes. A null labelResId falls back to
        // the default dialog title inside ResourceLabelContent.
        DatePicker(
            state = state,
            colors = colors,
            title = { ResourceLabelContent(labelResId)() },
            showModeToggle = false
        )
    }
}
