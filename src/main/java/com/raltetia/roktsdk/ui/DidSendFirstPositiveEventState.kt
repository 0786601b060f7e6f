/*
 * Each call returns a new Compose Boolean state starting at false, giving callers independent
 * flags rather than one shared flag.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.runtime.MutableState

internal typealias DidSendFirstPositiveEventState2 = () -> MutableState<Boolean>

internal object DidSendFirstPositiveEventState : DidSendFirstPositiveEventState2 {
    override operator fun invoke(): MutableState<Boolean> = androidx.compose.runtime.mutableStateOf(false)
}
