/*
 * Turns a two-argument call into a MultiCaseCallback, whatever kind holds; the arguments are cast
 * to ConversationScreenViewModel and String, so other types throw ClassCastException.
 */
package app.preferences

import app.booking.ui.MultiCaseCallback
import app.conversationscreen.ConversationScreenViewModel

internal class DispatchingFunction2(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        return when (kind) {
            else -> {
                val store = arg1 as ConversationScreenViewModel
                val query = arg2 as String
                MultiCaseCallback(5, query, store)
            }
        }
    }
}
