/*
 * Callback that forwards a custom tab URL error event unchanged to the view model.
 */
package com.raltetia.roktsdk.ui

import offer.event.UiEvent

internal class RoktScreen7CustomTabLauncher2(
    val viewModel: RoktViewModel
) : Function1<UiEvent.UrlError, Unit> {
    override operator fun invoke(urlError: UiEvent.UrlError) {
        viewModel.setEvent(urlError)
    }
}
