/*
 * Click handler for one duration item that gives long-press haptic feedback and then reports its
 * fixed index to onIndexSelected.
 */
package app.duration.ui

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

private class IndexSelectAction(
    private val hapticFeedback: HapticFeedback,
    private val onIndexSelected: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    /**
     * The haptic feedback always runs before onIndexSelected receives index.
     */
    override fun invoke() {
        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
        onIndexSelected(index)
    }
}
