package com.raltetia.roktsdk.ui

import V0.p1_2
import androidx.compose.runtime.MutableState

internal typealias CurrentOfferState2 = () -> MutableState<Int>

internal object CurrentOfferState : CurrentOfferState2 {
    // Passes 0 as the starting value. Invoke takes no input, so every call starts the same.
    override operator fun invoke(): MutableState<Int> = p1_2.f(0)
}
