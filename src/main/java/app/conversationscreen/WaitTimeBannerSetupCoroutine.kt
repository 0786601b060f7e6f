/*
 * Prepares the wait-time banner service for this conversation, then mirrors every emitted banner
 * type into displayState.
 */
package app.conversationscreen

import kotlinx.coroutines.flow.update

/**
 * Coroutine: Initialize wait-time banner service and mirror banner type updates into displayState.
 */
class WaitTimeBannerSetupCoroutine(
    private val viewModel: ConversationScreenViewModel
) {
    suspend operator fun invoke() {
        val bannerService = viewModel.bannerService
        val conversationId = viewModel.conversationId()
        // The conversation id is assigned and a.d is called only when c() is true; the collection
        // below runs either way.
        if (bannerService.c()) {
            bannerService.g = conversationId
            bannerService.a.d(bannerService.l)
        }
        // collect suspends until the flow completes, and each emission overwrites
        // waitTimeBannerType, so the latest value wins.
        viewModel.bannerService.e.collect { bannerType ->
            viewModel.displayState.update { currentState ->
                currentState.copy(waitTimeBannerType = bannerType)
            }
        }
    }
}
