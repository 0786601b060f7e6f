/*
 * Returns the ClosePlacement effect, the same object on every invocation.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.RoktSdkContract

internal object HandleEventsClosePlacementEffect10 : () -> RoktSdkContract.Effect {
    override fun invoke(): RoktSdkContract.Effect = RoktSdkContract.Effect.ClosePlacement
}
