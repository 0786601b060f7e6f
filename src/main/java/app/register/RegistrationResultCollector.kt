/*
 * Collects the register view model's event flow and routes each event to screen callbacks:
 * completion, a login hand-off carrying the registration model and config, error reporting and
 * dialogs, and the progress loader. The collector builds one handler up front and feeds it every
 * event. Error and loader events are dropped silently when no ErrorDialogController is supplied.
 */
package app.register

import app.ui6.ErrorDialogController
import com.soldevex.feature.usermanagement.data.model.RegistrationModel
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.NoWhenBranchMatchedException

class RegistrationResultCollector(
    val viewModel: RegisterViewModel,
    val onSuccess: () -> Unit,
    val onRegistered: (RegistrationModel, RegistrationConfig) -> Unit,
    val callbacks: ErrorDialogController?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val events = viewModel.events
        val handler = RegistrationResultHandler(
            onSuccess,
            onRegistered,
            callbacks,
        )
        // collectLatest cancels a handler call that is still suspended when a newer event arrives,
        // so only the latest event is sure to finish.
        events.collectLatest { handler(it) }
    }

    class RegistrationResultHandler(
        val onSuccess: () -> Unit,
        val onRegistered: (RegistrationModel, RegistrationConfig) -> Unit,
        val callbacks: ErrorDialogController?,
    ) {
        suspend operator fun invoke(event: RegisterViewModel.RegisterEvent) {
            when (event) {
                is RegisterViewModel.RegisterEvent.OnRegistrationComplete -> {
                    onSuccess.invoke()
                }
                is RegisterViewModel.RegisterEvent.ShowLogin -> {
                    onRegistered.invoke(event.registrationModel, event.registrationConfig)
                }
                is RegisterViewModel.RegisterEvent.ShowError -> {
                    // The error and the action builder are checked separately, so one event can
                    // both report an error and then show a dialog, in that order.
                    val controller = callbacks
                    val error = event.error
                    if (error != null && controller != null) {
                        controller.handleError(null, error)
                    }

                    val builder = event.actionBuilder
                    if (builder != null && controller != null) {
                        controller.showDialog(builder)
                    }
                }
                is RegisterViewModel.RegisterEvent.ToggleLoader -> {
                    val controller = callbacks
                    if (event.show) {
                        if (controller != null) {
                            controller.showProgress()
                        }
                    } else if (controller != null) {
                        controller.hideProgress()
                    }
                }
                else -> {
                    // Any other event subtype throws rather than being ignored.
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
