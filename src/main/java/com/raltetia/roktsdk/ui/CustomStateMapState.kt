/*
 * Each call returns a new Compose state holding its own empty LinkedHashMap, so iteration keeps
 * insertion order.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.runtime.MutableState

internal typealias CustomStateMapState2 = () -> MutableState<Map<String, Int>>

internal object CustomStateMapState : CustomStateMapState2 {
    override operator fun invoke(): MutableState<Map<String, Int>> = androidx.compose.runtime.mutableStateOf(LinkedHashMap())
}
