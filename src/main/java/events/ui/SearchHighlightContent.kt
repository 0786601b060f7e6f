/*
 * Renders one search result row, bolding every case-insensitive match of the search query inside
 * the localized event-at-venue title. The highlighted text is rebuilt only when the title or query
 * changes, and a tap passes the row's EventListItem to onItemClick.
 */
package events.ui

import com.soldevex.jp.R.string as CommonStrings
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.composables.ListItemComponents
import app.searchparking.theme.StatusColors
import events.ui.EventSearchViewModel.SearchResults
import ui.ForwardArrowIcons

@Composable
fun LazyItemScope.SearchHighlightContent(
    index: Int,
    items: List<EventListItem>,
    selectedItem: SearchResults.HasResults,
    onItemClick: (EventListItem) -> Unit
) {
    val item = items[index]
    val fullText = stringResource(CommonStrings.event_title_at_venue, item.eventName, item.venueName)
    val query = selectedItem.query
    // Keyed on both title and query, so typing a new query restyles rows already on screen.
    val highlightedEventName = remember(fullText, query) {
        buildAnnotatedString {
            val boldStyle = SpanStyle(fontWeight = FontWeight.Bold)

            // A blank query, including one made only of spaces, leaves the whole title unstyled.
            if (query.isBlank()) {
                append(fullText)
            } else {
                val lowercaseText = fullText.lowercase()
                val lowercaseQuery = query.lowercase()

                var startIndex = 0
                // Each pass copies the unmatched text before the next match, bolds the match, then
                // resumes after it; for title "Jazz at Jazz Hall" and query "jazz", matches at 0
                // and 8 make both "Jazz" runs bold and " Hall" is appended plain.
                while (startIndex < fullText.length) {
                    val foundIndex = lowercaseText.indexOf(lowercaseQuery, startIndex)
                    if (foundIndex == -1) {
                        append(fullText.substring(startIndex))
                        break
                    }

                    append(fullText.substring(startIndex, foundIndex))
                    withStyle(boldStyle) {
                        append(fullText.substring(foundIndex, foundIndex + query.length))
                    }
                    startIndex = foundIndex + query.length
                }
            }
        }
    }

    ListItemComponents.TitledListItem(
        title = highlightedEventName,
        subtitle = "",
        helperText = item.date,
        trailingIcon = rememberVectorPainter(ForwardArrowIcons.forwardArrow),
        iconTint = StatusColors.successColor,
        onClick = { onItemClick(item) }
    )
}
