/*
 * Shows the datepicker_now_button string in the secondary brand colour and label style.
 * ContentLambda uses it as its button label.
 */
package app.datepicker

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography

class DialogButtonLabel {
    @Composable
    operator fun invoke() {
        val text = stringResource(R.string.datepicker_now_button)
        Text(text = text, color = ThemeColors.secondaryBrandColor, style = Typography.labelTextStyle)
    }
}
