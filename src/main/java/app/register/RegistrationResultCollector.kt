package app.register

import app.ui6.ErrorDialogController
import com.soldevex.feature.usermanagement.data.model.RegistrationModel
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.NoWhenBranchMatchedException

/**
 * With null callbacks, errors, dialogs and loader toggles are dropped, while success and login
 * events are still handled.
 */
class RegistrationResultCollector(
    val viewModel: RegisterViewModel,
    val onSuccess: () -> Unit,
    val onRegistered: (RegistrationModel, RegistrationConfig) -> Unit,
    val callbacks: ErrorDialogController?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val w = viewModel.events
        val a2 = RegistrationResultHandler(
            onSuccess,
            onRegistered,
            callbacks,
        )
        // collectLatest cancels a still-running handler when a newer event arrives.
        w.collectLatest { a2(it) }
    }

    class RegistrationResultHandler(
        val onSuccess: () -> Unit,
        val onRegistered: (RegistrationModel, RegistrationConfig) -> Unit,
        val callbacks: ErrorDialogController?,
    ) {
        suspend operator fun invoke(a: RegisterViewModel.RegisterEvent) {
            when (a) {
                is RegisterViewModel.RegisterEvent.OnRegistrationComplete -> {
                    onSuccess.invoke()
                }
                is RegisterViewModel.RegisterEvent.ShowLogin -> {
                    onRegistered.invoke(a.registrationModel, a.registrationConfig)
                }
                is RegisterViewModel.RegisterEvent.ShowError -> {
                    val f = callbacks
                    val error = a.error
                    // Error and dialog are handled independently; an event carrying both calls
                    // handleError first, then showDialog.
                    if (error != null && f != null) {
                        f.handleError(null, error)
                    }

                    val b = a.actionBuilder
                    if (b != null && f != null) {
                        f.showDialog(b)
                    }
                }
                is RegisterViewModel.RegisterEvent.ToggleLoader -> {
                    val f_ = callbacks
                    if (a.show) {
                        if (f_ != null) {
                            f_.showProgress()
                        }
                    } else if (f_ != null) {
                        f_.hideProgress()
                    }
                }
                else -> {
                    // Reached only by a RegisterEvent subtype not listed above.
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
