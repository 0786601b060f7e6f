/*
 * Keeps the suspended state of resolveConsentsPostLogin, meaning the step label, the user, a pair
 * for consents and the last resumed value. Each resumption stores the value, sets the sign bit of
 * the label and calls resolveConsentsPostLogin again with a null user and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.login

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state of [LoginViewModel.resolveConsentsPostLogin]. */
class ResolveConsentsContinuation(
    val viewModel: LoginViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var consents: Pair<Any?, Any?>? = null
    var label = 0
    var model: User? = null
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return this.viewModel.resolveConsentsPostLogin(null, this)
    }
}
