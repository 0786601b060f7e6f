/*
 * A lazy-list item that shows one fixed string across the full width, in the secondary brand color
 * and title style.
 */
package app.ui.events

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography

/**
 * The text is fixed at construction, so each call to invoke draws the same string.
 */
class TextItem(private val text: String) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        // fillMaxWidth lets the text take the full item width instead of only its own length.
        Text(
            text = this.text,
            modifier = Modifier
                .fillMaxWidth(),
            color = ThemeColors.secondaryBrandColor,
            style = Typography.titleTextStyle,
        )
    }
}
