/*
 * Animates the pager to the state's currentPage. The state must be ConsentWall, or the cast throws
 * ClassCastException.
 */
package app.consent.wall

import androidx.compose.foundation.pager.PagerState

internal class PagerScrollAction(
    private val pagerState: PagerState,
    private val state: ConsentWallViewModel.ConsentWallUiState,
) {
    suspend fun run() = pagerState.animateScrollToPage(
        page = (state as ConsentWallViewModel.ConsentWallUiState.ConsentWall)
            .currentPage
    )
}
