package app.conversationscreen

import kotlinx.coroutines.flow.update

/**
 * Coroutine: reads the displayed forms from storage and puts them into displayState.
 */
class FormsStorageUpdateCoroutine(
    private val viewModel: ConversationScreenViewModel,
    private val form: String
) {
    suspend operator fun invoke() {
        // Load the stored forms and publish them in the display state
        val updatedForms = viewModel.repository.getDisplayedForms(form)
        // update reruns the lambda if displayState changed meanwhile, so only mapOfDisplayedForms
        // is replaced and other fields keep their latest values.
        viewModel.displayState.update { current ->
            current.copy(mapOfDisplayedForms = updatedForms)
        }
    }
}
