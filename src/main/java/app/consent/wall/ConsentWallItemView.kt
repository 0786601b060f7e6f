/*
 * Lays out one consent-wall page as a padded column of title, body text and subtitle.
 */
package app.consent.wall

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** One consent-wall page: the consent's title, its text (scrolling when long) and the subtitle under it. */
@Composable
internal fun ConsentWallItemView(
    modifier: Modifier,
    title: String,
    description: String,
    subtitle: String,
) {
    Column(modifier = modifier.padding(16.dp)) {
        Text(text = title, style = MaterialTheme.typography.titleLarge)
        // Weight with fill false lets the body take at most the height left after the title and
        // subtitle, so a long text scrolls while the subtitle stays in view. The top padding comes
        // before the scroll modifier, so it does not scroll away.
        Text(
            text = description,
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.weight(1f, fill = false).padding(top = 8.dp).verticalScroll(rememberScrollState()),
        )
        Text(text = subtitle, style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(top = 8.dp))
    }
}
