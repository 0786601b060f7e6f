/*
 * Once the attachment job ends, stores the URIs as strings under a saved-state key, or does
 * nothing without a view model.
 */
package app.conversationscreen

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MessagingFragment.attachmentUrisContinuation(uris: List<Uri>) {
    withContext(Dispatchers.IO) {
        attachmentJob?.join()

        viewModel?.savedState?.set("RESTORED_URIS_KEY", ArrayList(uris.map { it.toString() }))
    }
}
