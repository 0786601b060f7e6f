/*
 * Sends a RetrieveAgent action to the repository's action channel and suspends until send returns.
 */
package app.conversationscreen

class UpdateProactiveReferralLocalDataLambda(private val repository: ConversationScreenRepository) {
    suspend operator fun invoke() {
        repository.actionChannel.send(ConversationScreenAction.RetrieveAgent)
    }
}
