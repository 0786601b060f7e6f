/*
 * Advances a pager one page at a time on a fixed interval, wrapping from the last page to the
 * first, until the calling coroutine is cancelled.
 */
package app.compose.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

internal    class CarouselAutoScroll(
        private val isPaused: State<Boolean>,
        private val intervalMillis: Long,
        private val pagerState: PagerState,
    ) {
        suspend fun run() {

            if (isPaused.value) return

            delay(intervalMillis)
            while (true) {
                // With 5 pages, current page 4 gives (4 + 1) % 5 = 0, so the carousel loops back
                // to the start.
                val nextPage = (pagerState.currentPage + 1) % pagerState.pageCount
                pagerState.animateScrollToPage(nextPage)
                delay(intervalMillis)
            }
        }
    }
