/*
 * Renders a button label whose color shows its state: highlight when selected, tertiary brand
 * color otherwise. OutlinedTextButton passes its enabled flag as selected, so disabled buttons
 * show the tertiary color.
 */
package app.compose.button

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography

class ButtonLabelContent(val selected: Boolean, val label: String) {

    @Composable
    operator fun invoke() =
        run {
            val color =
                if (this@ButtonLabelContent.selected) ThemeColors.highlightColor
                else ThemeColors.tertiaryBrandColor
            Text(text = label, color = color, style = Typography.HeadlineStyles.headlineMediumEmphasisStyle)
        }
}
