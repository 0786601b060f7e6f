/*
 * Keeps the suspended state of onLoginClicked between resumptions: the step label, the last
 * resumed value and an error slot. Each resumption stores the value, marks the label and calls
 * onLoginClicked again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.login

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state of [LoginViewModel.onLoginClicked]. */
class OnLoginClickedContinuation(
    val viewModel: LoginViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var error: Exception? = null
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit of label and leaves its low bits, which hold the step, unchanged.
        this.label = this.label or Int.MIN_VALUE
        return this.viewModel.onLoginClicked(this)
    }
}
