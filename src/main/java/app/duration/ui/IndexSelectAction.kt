package app.duration.ui

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

private class IndexSelectAction(
    private val scrollState: HapticFeedback,
    private val onIndexSelected: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    /**
     * scrollState.a(0) always runs before onIndexSelected receives index.
     */
    override fun invoke() {
        scrollState.performHapticFeedback(HapticFeedbackType(0))
        onIndexSelected(index)
    }
}
