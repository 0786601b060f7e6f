/*
 * Keeps two flags and a float in step with scrolling. It watches the loading column's scroll
 * position while isLoading is true and the sheet's otherwise. Each emitted position goes to
 * BannerVisibilityCollector, which treats zero as "at top". It flips isExpanded and snackbarState
 * only when they disagree with that.
 */
package app.home.content

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.flow.FlowCollector

internal class HomeScreenContentContainerCoroutine(
    private val scrollState: ScrollState,
    private val sheetState: ScrollState,
    private val isLoading: MutableState<Boolean>,
    private val isRefreshing: MutableState<Boolean>,
    private val isExpanded: MutableState<Boolean>,
    private val snackbarState: MutableFloatState
) {
    /**
     * Watches the scroll position of the active column (the first while isLoading is true, else the
     * second). Suspends while the collector runs; snapshotFlow emits only when the observed result changes.
     */
    suspend operator fun invoke() {
        snapshotFlow { if (isLoading.value) scrollState.value else sheetState.value }
                .collect(BannerVisibilityCollector(isRefreshing, isExpanded, snackbarState))
    }

    private class BannerVisibilityCollector<T>(
        private val isRefreshing: MutableState<Boolean>,
        private val isExpanded: MutableState<Boolean>,
        private val snackbarState: MutableFloatState,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Any nonzero offset counts as not at top, so 0 gives true and 120 gives false.
            isRefreshing.value = (value as Number).toInt() == 0
            // Moving from 0 to 120 with isExpanded false sets it true and the float to 1.
            // Returning to 0 reverses both. Repeated values on the same side change nothing.
            if (!isRefreshing.value && !isExpanded.value) {
                isExpanded.value = true
                snackbarState.floatValue = 1f
            } else if (isRefreshing.value && isExpanded.value) {
                isExpanded.value = false
                snackbarState.floatValue = 0f
            }
        }
    }
}
