/*
 * Produces an external-URL effect for a selected response and passes the event's moveToNextOffer
 * flag along with it.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.RoktSdkContract
import offer.event.Response
import offer.event.UiEvent
import ui.model.ResponseOptionUiModel

internal typealias ResponseSelectionEffect2 = () -> RoktSdkContract.Effect

/** Builds an [RoktSdkContract.Effect.OpenUrlExternal] for the selected response's URL. */
internal class ResponseSelectionEffect(
    val responseModel: Response,
    val event: UiEvent.ResponseButtonSelected,
) : ResponseSelectionEffect2 {
    /**
     * The response must be a ResponseOptionUiModel for the cast to succeed; a null url is sent as
     * an empty string.
     */
    override operator fun invoke(): RoktSdkContract.Effect =
        RoktSdkContract.Effect.OpenUrlExternal((responseModel as ResponseOptionUiModel).url ?: "", event.moveToNextOffer)
}
