/*
 * Waits for the pending attachment job, then for a coordinator, and hands restored uploads to that
 * coordinator's own scope.
 */
package app.conversationscreen

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun MessagingFragment.attachmentLauncherSetupContinuation() {
    withContext(Dispatchers.IO) {
        attachmentJob?.join()

        // Polls every 10 ms for up to 2000 ms; on timeout the coordinator stays null and nothing
        // is dispatched.
        withTimeoutOrNull(TIMEOUT_MS) {
            while (coordinator == null) {
                delay(10)
            }
        }

        coordinator?.let {
            it.coroutineScope.launch {
                it.dispatchRestoredUploads()
            }
        }
    }
}

private const val TIMEOUT_MS = 2000L
