/*
 * Shows a dialog title from the given string resource. When the id is null it falls back to
 * datepicker_dialog_title. The text is padded at the start and top by dialogTitlePadding.
 */
package app.datepicker

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.searchparking.theme.Dimens
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography

class ResourceLabelContent(private val labelResId: Int?) {
    @Composable
    operator fun invoke() {
        // A non-null id is passed as is, so it must be a valid string resource.
        val text = stringResource(labelResId ?: R.string.datepicker_dialog_title)
        Text(
            text = text,
            modifier = Modifier.padding(start = Dimens.dialogTitlePadding, top = Dimens.dialogTitlePadding),
            style = Typography.labelTextStyle,
            color = ThemeColors.secondaryBrandColor
        )
    }
}
