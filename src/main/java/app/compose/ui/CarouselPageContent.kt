/*
 * Renders one pager page as a MessageCard for the message at that page index, and passes only
 * non-null link clicks on to the callback.
 */
package app.compose.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import iterable.messages.IterableMessage

internal     class CarouselPageContent(
        private val items: List<IterableMessage>,
        private val onLinkClick: (String) -> Unit
    ) {
        @Composable
        operator fun PagerScope.invoke(page: Int) {
            MessageCard(
                iterableMessage = items[page],
                onClick = { link -> link?.let(onLinkClick) },
            )
        }
    }
