package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.RoktSdkContract
import offer.event.UiEvent

internal typealias OpenUrlExternalEffect2 = () -> RoktSdkContract.Effect

/** Builds an [RoktSdkContract.Effect.OpenUrlExternal] for the URL of the triggering
 *  [UiEvent.UrlSelection]. */
internal class OpenUrlExternalEffect(
    val event: UiEvent.UrlSelection,
) : OpenUrlExternalEffect2 {
    /**
     * Unlike ResponseSelectionEffect, this passes no moveToNextOffer flag, only the event's URL.
     */
    override operator fun invoke(): RoktSdkContract.Effect = RoktSdkContract.Effect.OpenUrlExternal(event.url)
}
