/*
 * Builds a CallbackHandler tagged 1 from a Store and a String id, whatever kind it holds.
 */
package app.nearby.ui

import app.bookings.ui.CallbackHandler
import app.action.Store

class SwitchFunction : (Any?, Any?) -> Any? {
    val kind: Int

    // Ignores the argument and always takes the last branch
    constructor(kind: Int) {
        this.kind = 14
    }

    constructor(kind: Int, marker: Byte) {
        this.kind = kind
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        // With only an else branch, every kind lands here; a null or wrongly typed argument makes
        // a cast throw.
        return when (kind) {
            else -> {
                val store = first as Store
                val id = second as String
                CallbackHandler(1, id, store)
            }
        }
    }
}
