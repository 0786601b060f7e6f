/*
 * Continuation for LoginViewModel.finishConsentHandling, which carries only the resumed result and
 * the label. invokeSuspend saves the result, flags label and calls the method again with this
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.login

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    className = "com.soldevex.auth.ui.login.LoginViewModel",
    sourceFile = "LoginViewModel.kt",
    lineNumbers = [200, 202],
    methodName = "finishConsentHandling"
)
class FinishConsentContinuation(
    @JvmField val viewModel: LoginViewModel,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value is the raw outcome and holds the failure wrapper when the awaited call
        // failed, so the method can tell success from failure.
        this.result = result.value
        // Sign bit marks the continuation as being resumed
        label = label or Int.MIN_VALUE
        return viewModel.finishConsentHandling(this)
    }
}
