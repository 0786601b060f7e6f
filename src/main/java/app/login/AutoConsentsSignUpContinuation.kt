/*
 * Lets LoginViewModel.autoConsentsSignUp resume after suspending. It holds a saved value, the
 * label and the result across suspensions. invokeSuspend records the result, flags the label and
 * re-enters that method with this object. The suppression allows subclassing Kotlin's internal
 * ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.login

import java.io.Serializable
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * Names the class, method and source file that debuggers and stack traces report for this
 * continuation.
 */
@DebugMetadata(
    className = "com.soldevex.auth.ui.login.LoginViewModel",
    sourceFile = "LoginViewModel.kt",
    lineNumbers = [122, 127, 132, 130, 135, 139],
    methodName = "autoConsentsSignUp"
)
class AutoConsentsSignUpContinuation(
    @JvmField val viewModel: LoginViewModel,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var spilledValue: Serializable? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sign bit marks the continuation as being resumed
        label = label or Int.MIN_VALUE
        // Passing this object back lets the method read result and label rather than start afresh.
        return viewModel.autoConsentsSignUp(this)
    }
}
