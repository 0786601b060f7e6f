/*
 * Shows the datepicker_confirm_button label. Its colour is the success colour while enabledState
 * is true and the inactive colour otherwise. Reading the state during composition makes the label
 * redraw whenever the state changes.
 */
package app.datepicker

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.R
import app.searchparking.theme.StatusColors
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography

class ToggleTextButton(private val enabledState: State<Boolean>) {
    @Composable
    operator fun invoke() {
        val text = stringResource(R.string.datepicker_confirm_button)
        val color = if (enabledState.value) StatusColors.successColor else ThemeColors.inactiveColor
        Text(text = text, color = color, style = Typography.buttonLabelTextStyle)
    }
}
