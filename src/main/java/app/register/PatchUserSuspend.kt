/*
 * Turns the outcome of a user patch into view model events inside a coroutine. A returned user
 * completes registration, and an unlinked-account API error becomes a dialog sheet. Any other
 * error is applied to the form and then emitted. The nested object emits a ShowLogin event for a
 * given config and model.
 */
package app.register

import api.errors.ApiErrorChecks
import app.booking.DispatchFunction2C
import com.soldevex.R
import com.soldevex.feature.usermanagement.data.model.RegistrationModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import com.soldevex.networkutil.exceptions.ApiException
import dialogs.HashCombiner

internal object PatchUserSuspend {
    suspend operator fun invoke(user: User?, viewModel: RegisterViewModel, error: Throwable?) {
        // A non-null user takes precedence, and any error passed with it is ignored.
        if (user != null) {
            viewModel.eventFlow.emit(RegisterViewModel.RegisterEvent.OnRegistrationComplete)
            return
        }
        when {
            // With neither a user nor an error, nothing is emitted.
            error == null -> {}

            error is ApiException && ApiErrorChecks.isUnlinked(error.apiError) -> {
                val sheet = HashCombiner.newDialogBuilder().apply {
                    textRes = R.string.linked_account_alert
                    negativeButtonRes = R.string.okay
                    // The okay button runs DispatchFunction2C with id 1, bound to the view model.
                    // The cancel button has no handler.
                    negativeHandler = DispatchFunction2C(1, viewModel)
                    setPositiveButton(R.string.cancel, null)
                }
                viewModel.eventFlow.emit(
                    RegisterViewModel.RegisterEvent.ShowError(null, sheet)
                )
            }

            else -> {
                // Server errors are applied to the form before the generic error is emitted.
                viewModel.applyServerErrors(error)
                viewModel.emitError(error)
            }
        }
    }

    object PatchUserConfigEmitter {
        suspend operator fun invoke(
            viewModel: RegisterViewModel, config: RegistrationConfig,
            model: RegistrationModel
        ) {
            viewModel.eventFlow.emit(
                RegisterViewModel.RegisterEvent.ShowLogin(
                    registrationConfig = config,
                    model = model
                )
            )
        }
    }

}
