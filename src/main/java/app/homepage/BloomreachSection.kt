/*
 * Composes a titled homepage block that keeps no state of its own, so it redraws only from the
 * modifier, title, spacing and content it is given.
 */
package app.homepage

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import app.checkout.ui.Typography

/**
 * A homepage section: its [title] as a heading, then [content] below it, [spacing] apart.
 */
@Composable
internal fun BloomreachSection(
    modifier: Modifier,
    title: String,
    content: @Composable () -> Unit,
    spacing: Dp,
) {
    Column(modifier = modifier) {
        // The heading semantics let screen readers jump between sections, and the spacing is
        // bottom padding on the title alone.
        Text(
            text = title,
            style = Typography.titleLargeBold,
            modifier = Modifier
                .semantics { heading() }
                .padding(bottom = spacing),
        )
        content()
    }
}
