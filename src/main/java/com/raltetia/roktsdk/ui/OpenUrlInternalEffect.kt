package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.RoktSdkContract
import offer.event.UiEvent

internal typealias OpenUrlInternalEffect2 = () -> RoktSdkContract.Effect

/** Builds an [RoktSdkContract.Effect.OpenUrlInternal] for the URL of the triggering
 *  [UiEvent.UrlSelection]. */
internal class OpenUrlInternalEffect(
    val event: UiEvent.UrlSelection,
) : OpenUrlInternalEffect2 {
    /**
     * Passes event.url as it is, and only when invoked, not when constructed.
     */
    override operator fun invoke(): RoktSdkContract.Effect = RoktSdkContract.Effect.OpenUrlInternal(event.url)
}
