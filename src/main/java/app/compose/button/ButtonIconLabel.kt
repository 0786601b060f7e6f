/*
 * Draws a button's content as one centered row: an optional small icon, then the label, both in
 * the highlight color. The class is built with its label and icon and then called inside a
 * composable scope through its operator invoke, as in ButtonIconLabel(label, icon)().
 */
package app.compose.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.searchparking.theme.Dimens
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography

class ButtonIconLabel(val label: String, val icon: ImageVector?) {
    @Composable
    operator fun invoke() =
        run {

            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null icon draws nothing before the text. A present icon is decorative, with no
                // content description, 12 dp square, and its end padding forms the gap to the
                // label.
                icon.takeIf { it != null }?.let { safeIcon ->
                    Icon(
                        imageVector = safeIcon,
                        contentDescription = null,
                        modifier = Modifier.padding(
                            end = Dimens.verticalPadding
                        ).size(12.dp),
                        tint = ThemeColors.highlightColor
                    )
                }
                Text(
                    text = label,
                    color = ThemeColors.highlightColor,
                    style = Typography.titleEmphasisStyle
                )
            }
        }
}
