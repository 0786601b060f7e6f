/*
 * Runs in a caller's coroutine scope and calls reset on the reveal state.
 */
package app.driveup2

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.RevealSwipeCloseOnContentClick(
    state: RevealState
) {
    state.reset()
}
