package app.home.content

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.compose.layout.ComposeRowSpec
import kotlinx.coroutines.flow.FlowCollector

internal class HomeScreenContentContainerCoroutine(
    private val scrollState: ComposeRowSpec,
    private val sheetState: ComposeRowSpec,
    private val isLoading: MutableState<Boolean>,
    private val isRefreshing: MutableState<Boolean>,
    private val isExpanded: MutableState<Boolean>,
    private val snackbarState: MutableFloatState
) {
    /**
     * Suspends while the collector runs; snapshotFlow emits only when the observed result changes.
     */
    suspend operator fun invoke() {
        snapshotFlow(HomeScreenSnapshotLambda(scrollState, sheetState, isLoading, 0))
                .collect(BannerVisibilityCollector(isRefreshing, isExpanded, snackbarState))
    }

    private class BannerVisibilityCollector<T>(
        private val isRefreshing: MutableState<Boolean>,
        private val isExpanded: MutableState<Boolean>,
        private val snackbarState: MutableFloatState,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The emitted value must be a Number; zero means refreshing, and any other value means
            // not refreshing.
            isRefreshing.value = (value as Number).toInt() == 0
            // Acts only on a mismatch between the two flags, so repeated values change nothing.
            // For example, 0 then 3 expands the banner and sets the snackbar to 1f.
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
