package app.navigation.bridge

import app.resetpass.coroutines.ResetPasswordViewModel

/**
 * Runs one of several unrelated actions chosen by type. target must have the type that branch
 * casts to, or a ClassCastException is thrown. Any type other than 0 to 28 takes the final branch.
 */
class DispatchingAction(@JvmField val type: Int, @JvmField val target: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        when (type) {
            else -> {
                val viewModel = target as ResetPasswordViewModel
                val stateFlow = viewModel.state
                // The compare-and-set retries until no concurrent update has slipped in, so only
                // successDialogData is cleared (the dialog closes) and every other field keeps its
                // latest value.
                do {
                    val current = stateFlow.value
                } while (!stateFlow.compareAndSet(current, current.copy(successDialogData = null)))
            }

        }

        // Branches that do not return a value return Unit.
        return Unit
    }
}
