package app.conversationscreen

/**
 * Coroutine: resumes the conversation kit connection held by the ViewModel's repository.
 */
class ResumeConnectionCoroutine(
    private val viewModel: ConversationScreenViewModel
) {
    suspend operator fun invoke() {
        // Any exception thrown by y() propagates to the coroutine that launched this.
        viewModel.repository.conversationKit.y()
    }
}
