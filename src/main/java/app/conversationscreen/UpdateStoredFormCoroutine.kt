/*
 * Saves a form for a message, reads back that message's stored forms and sets them as the
 * displayed forms map.
 */
package app.conversationscreen

import app.field.StoredForm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal suspend fun CoroutineScope.updateStoredFormCoroutine(
    viewModel: ChatViewModel,
    repository: StoredForm,
    messageId: String,
    messageText: String
) {
    val messagingRepo = viewModel.repository

    messagingRepo.storeForm(repository, messageId, messageText)
    // Read after the store so the result includes the form just saved.
    val forms = messagingRepo.getStoredForms(messageId)
    viewModel.mutableState.update { state ->
         state.copy(
            mapOfDisplayedForms = forms
        )
    }
}
