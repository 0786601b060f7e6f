/*
 * Wraps a StateData together with a lock object and three nullable pending slots, all of them null
 * at first.
 */
package app.compose.state

import pending.PendingState

class StateHolder(state: StateData) {
    val state: StateData = state
    val lock = Any()
    var pendingState: PendingState? = null
    var pendingName: PendingValue<String>? = null
    var pendingValue: PendingValue<String>? = null

    data class PendingValue<T>(
        val value: String?,
    ) {
        /**
         * Prints only the wrapped value, so the type argument never shows up in the text.
         */
        override fun toString(): String = "Pending(value=$value)"
    }
}
