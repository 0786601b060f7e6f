package app.datepicker

import com.soldevex.jp.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography

/**
 * Returns slot content for a dismiss TextButton, styled as [ConfirmTextLambda].
 */
@Composable
fun CancelTextLambda(): @Composable (RowScope.() -> Unit) = {
    Text(
        text = stringResource(id = R.string.cancel),
        color = ThemeColors.secondaryBrandColor,
        style = Typography.HeadlineStyles.headlineSmallStyle
    )
}
