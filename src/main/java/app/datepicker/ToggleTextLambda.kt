/*
 * Supplies the confirm button's Row-scoped label, whose color shows whether confirming is
 * currently allowed.
 */
package app.datepicker

import com.soldevex.jp.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.searchparking.theme.StatusColors
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography

@Composable
fun ToggleTextLambda(isEnabled: Boolean): @Composable (RowScope.() -> Unit) {
    return {
        // Uses the status error color when enabled and the tertiary brand color when disabled, in
        // medium headline style.
        Text(
            text = stringResource(id = R.string.toggle),
            color = if (isEnabled) StatusColors.errorColor else ThemeColors.tertiaryBrandColor,
            style = Typography.HeadlineStyles.headlineMediumStyle
        )
    }
}
