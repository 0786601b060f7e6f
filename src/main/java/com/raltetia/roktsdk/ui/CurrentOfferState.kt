/*
 * Supplies a fresh Compose state for the current offer index, starting at 0 on each call.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.runtime.MutableState

internal typealias CurrentOfferState2 = () -> MutableState<Int>

internal object CurrentOfferState : CurrentOfferState2 {
    override operator fun invoke(): MutableState<Int> = androidx.compose.runtime.mutableStateOf(0)
}
