/*
 * Callback that reports a closed custom tab, with its move-to-next-offer flag, to the view model.
 */
package com.raltetia.roktsdk.ui

import offer.event.UiEvent

internal class RoktScreen7CustomTabLauncher1(
    val viewModel: RoktViewModel
) : Function1<Boolean, Unit> {
    override operator fun invoke(moveToNextOffer: Boolean) {
        viewModel.setEvent(UiEvent.CustomTabClosed(moveToNextOffer))
    }
}
