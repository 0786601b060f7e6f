package home.viewmodel

import home.viewmodel.HomeViewModel.HomeEvent

internal class DeepLinkCoroutine(private val viewModel: HomeViewModel, private val link: String) {
    // Shows the loader while the link is resolved and handled
    suspend operator fun invoke() {
        viewModel.uiEvents.send(HomeEvent.ToggleLoader(true))
        // A link that resolves to null is not handled, but the loader still closes.
        viewModel.deeplinkResolver.resolve(link)?.let { viewModel.handleDeeplinkResult(it) }
        viewModel.uiEvents.send(HomeEvent.ToggleLoader(false))
    }
}
