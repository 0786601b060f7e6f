// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.conversationscreen

import app.field.FormField
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Carries the form, form id, result and state of a suspended updateLocalStoredForm call between
 * resumptions.
 */
class UpdateLocalStoredFormContinuation(
    val repository: ConversationScreenRepository,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var form: FormField? = null
    var result: Any? = null
    var state = 0
    var formId: String? = null
    /**
     * On resumption, stores the result, marks state and runs updateLocalStoredForm again with this
     * object.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the highest bit of state and leaves the lower bits unchanged.
        state = state or Integer.MIN_VALUE
        // Passes null for all three leading arguments and returns whatever updateLocalStoredForm
        // returns.
        return repository.updateLocalStoredForm(null, null, null, this)
    }
}
