package com.raltetia.roktsdk.ui

import V0.p1_2
import V0.q0_2

internal typealias CustomStateMapState2 = () -> q0_2<Map<String, Int>>

internal object CustomStateMapState : CustomStateMapState2 {
    // A new empty LinkedHashMap is made on each call, so callers never share one map, and it keeps
    // keys in insertion order.
    override operator fun invoke(): q0_2<Map<String, Int>> = p1_2.f(LinkedHashMap())
}
