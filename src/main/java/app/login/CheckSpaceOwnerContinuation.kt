/*
 * Continuation for LoginViewModel.checkIfUserIsSpaceOwner. invokeSuspend stores the resumed value
 * in result, sets label's sign bit and calls the method again with this object, passing null as
 * its first argument. The user and spilledPair fields keep values across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.login

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * Names the class, method and source file that debuggers and stack traces report for this
 * continuation.
 */
@DebugMetadata(
    className = "com.soldevex.auth.ui.login.LoginViewModel",
    sourceFile = "LoginViewModel.kt",
    lineNumbers = [172, 174, 178, 190, 175, 195],
    methodName = "checkIfUserIsSpaceOwner"
)
class CheckSpaceOwnerContinuation(
    @JvmField val viewModel: LoginViewModel,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var user: User? = null
    @JvmField var spilledPair: Pair<*, *>? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sign bit marks the continuation as being resumed
        label = label or Int.MIN_VALUE
        return viewModel.checkIfUserIsSpaceOwner(null, this)
    }
}
