/*
 * Renders a button label in the brand colour with the emphasised medium headline style, as the
 * content for TextButton's surface.
 */
package app.compose.button

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography

@Composable
internal fun TextContentLambda(text: String) {
    Text(
        text = text,
        color = ThemeColors.primaryBrandColor,
        style = Typography.HeadlineStyles.headlineMediumEmphasisStyle,
    )
}
