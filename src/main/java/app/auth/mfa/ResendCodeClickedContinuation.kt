package app.auth.mfa

/**
 * Continuation state of [MfaViewModel.onResendCodeClicked]; each resume re-enters that suspend method.
 */
class ResendCodeClickedContinuation(
    val viewModel: MfaViewModel,
    completion: tl.c_2,
) : tl.c_2(completion) {

    var state: Any? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(value: Any): Any? {
        result = value
        // Setting the sign bit marks a resume; the lower bits of label still hold the suspension
        // point.
        label = label or Int.MIN_VALUE
        return viewModel.onResendCodeClicked(this)
    }
}
