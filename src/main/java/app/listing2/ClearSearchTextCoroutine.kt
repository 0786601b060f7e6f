/*
 * Toggles the bottom sheet, resetting the search query to empty before it opens.
 */
package app.listing2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import app.reservation.viewmodel.SearchLocationViewModel
import kotlinx.coroutines.flow.update

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun clearSearchTextCoroutine(viewModel: SearchLocationViewModel, sheetState: SheetState, show: Boolean) {
    if (show) {
        // The reset happens before show() suspends for the opening animation.
        viewModel.queryState.update { it.copy(query = "") }
        sheetState.show()
    } else sheetState.hide()
}
