package app.callbacks

import app.payment.intent.UserManager
import com.soldevex.feature.checkout.data.model.updatePaymentFieldEnabledState
import checkout.state.PersonalDetailsFieldState
import viewmodel.ExtendCheckoutViewModel

/** Single-argument callback whose behaviour is chosen by [kind], using the captured [first] and [second]. */
class MultiCaseFunction1(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?>, androidx.lifecycle.Observer<Any?> {
    /** As a LiveData observer (the extend checkout's observeForever), each change runs [invoke]. */
    override fun onChanged(value: Any?) {
        invoke(value)
    }

    /**
     * Each kind casts p1, first and second to fixed types, so a kind paired with the wrong
     * arguments throws ClassCastException before doing any work.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        else -> {
            val state = p1 as PersonalDetailsFieldState
            updatePaymentFieldEnabledState(
                (first as ExtendCheckoutViewModel).paymentFieldViewModel.paymentState,
                second as UserManager,
            )
            Unit
        }
    }
}
