package com.raltetia.roktsdk.ui

import V0.p1_2
import V0.q0_2

internal typealias CurrentOfferState2 = () -> q0_2<Int>

internal object CurrentOfferState : CurrentOfferState2 {
    // Passes 0 as the starting value. Invoke takes no input, so every call starts the same.
    override operator fun invoke(): q0_2<Int> = p1_2.f(0)
}
