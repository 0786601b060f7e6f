/*
 * Forwards the fulfillment attribute map unchanged to the view model as one capture event.
 */
package com.raltetia.roktsdk.ui

import offer.event.UiEvent

internal fun dispatchCaptureAttributes(
    viewModel: RoktViewModel,
    fulfillmentAttributes: Map<String, String>,
) {
    viewModel.setEvent(UiEvent.CaptureAttributes(fulfillmentAttributes))
}
