/*
 * Continuation for LoginViewModel.onAuthError. invokeSuspend saves the resumed value, sets label's
 * sign bit and re-enters the method with this object and a null first argument. The error field
 * keeps a Throwable across suspension points.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.login

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    className = "com.soldevex.auth.ui.login.LoginViewModel",
    sourceFile = "LoginViewModel.kt",
    lineNumbers = [206, 208, 220, 233, 250],
    methodName = "onAuthError"
)
class OnAuthErrorContinuation(
    @JvmField val viewModel: LoginViewModel,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var error: Throwable? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sign bit marks the continuation as being resumed
        label = label or Int.MIN_VALUE
        return viewModel.onAuthError(null, this)
    }
}
