/*
 * Sends a single Stopped event to the given view model.
 */
package com.raltetia.roktsdk.ui

import offer.event.UiEvent

internal fun notifyStopped(viewModel: RoktViewModel) {
    viewModel.setEvent(UiEvent.Stopped)
}
