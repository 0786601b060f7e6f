/*
 * Draws a tab's title on a single line from its string resource, ending in an ellipsis when it is
 * too long. It uses the primary button color when selected and the secondary text color otherwise.
 */
package app.wallet2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.searchparking.theme.ButtonColors
import app.searchparking.theme.TextColors
import app.searchparking.theme.Typography

/**
 * TabItemsContent creates a new label on each pass, so selected holds the state at that moment.
 */
internal class TabLabel(
    private val tabIndex: TabIndex,
    private val selected: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text(
            text = stringResource(tabIndex.index),
            color = if (selected) ButtonColors.primaryButtonColor else TextColors.secondaryTextColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = Typography.labelTextStyle
        )
    }
}
