package com.raltetia.roktsdk.ui

import V0.p1_2
import V0.q0_2

internal typealias IsLoadEventSentState2 = () -> q0_2<Boolean>

internal object IsLoadEventSentState : IsLoadEventSentState2 {
    // Passes false as the starting value. Invoke takes no input, so every call starts the same.
    override operator fun invoke(): q0_2<Boolean> = p1_2.f(false)
}
