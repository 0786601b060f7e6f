// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.conversationscreen

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumes a suspended retrieveInitialText call by running it again with this object as its
 * continuation.
 */
class RetrieveInitialTextContinuation(
    val repository: ConversationScreenRepository,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var state = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the raw value held by the incoming Result so it can be read later through this
        // object.
        this.result = result.value
        // Sets the sign bit of state and keeps its lower bits.
        state = state or Integer.MIN_VALUE
        // Passes null as the first argument and returns whatever retrieveInitialText returns.
        return repository.retrieveInitialText(null, this)
    }
}
