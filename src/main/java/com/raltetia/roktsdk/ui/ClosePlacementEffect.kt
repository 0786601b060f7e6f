package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.RoktSdkContract

internal typealias ClosePlacementEffect2 = () -> RoktSdkContract.Effect

/** Supplies the [RoktSdkContract.Effect.ClosePlacement] effect when the layout is closed. */
internal object ClosePlacementEffect : ClosePlacementEffect2 {
    /**
     * Returns the same ClosePlacement effect on every call and keeps no state.
     */
    override fun invoke(): RoktSdkContract.Effect = RoktSdkContract.Effect.ClosePlacement
}
