package com.raltetia.roktsdk

/**
 * Receives the placement events of one view name, or of init when registered globally.
 */
interface RoktEventListener {
    fun onEvent(event: RoktEvent)
}
