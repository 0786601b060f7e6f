package app.conversationscreen

/**
 * Collects the repository's channel events and hands each one to a ProactiveReferralCollector
 * bound to this view model.
 */
internal class CollectChannelEventsCoroutine constructor(private val viewModel: ConversationScreenViewModel) {
    suspend fun run() {
        viewModel.repository.channelEvents.collect(ProactiveReferralCollector(viewModel))
    }
}
