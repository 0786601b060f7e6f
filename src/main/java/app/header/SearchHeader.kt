/*
 * Draws a full-width column with medium vertical padding that stacks two texts. On top is the
 * title in the primary brand colour, capped at the caller's line count. Below it is the subtitle
 * in the secondary brand colour.
 */
package app.header

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.searchparking.theme.Dimens
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography

/** A search screen's heading: the title (at most [titleMaxLines] lines) over its subtitle. */
@Composable
fun SearchHeader(modifier: Modifier, title: String, subtitle: String, titleMaxLines: Int) {
    Column(modifier = modifier.fillMaxWidth().padding(vertical = Dimens.paddingMedium)) {
        // Text past titleMaxLines ends in an ellipsis, so a long title never takes more lines than
        // the caller allows.
        Text(
            text = title,
            color = ThemeColors.primaryBrandColor,
            style = Typography.HeadlineStyles.headlineSmallEmphasisStyle,
            maxLines = titleMaxLines,
            overflow = TextOverflow.Ellipsis,
        )
        // The subtitle has no line limit and wraps as far as it needs.
        Text(text = subtitle, color = ThemeColors.secondaryBrandColor, style = Typography.titleTextStyle)
    }
}
