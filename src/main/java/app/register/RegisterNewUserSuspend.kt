/*
 * Opens login with the email currently in the register state, sending the view model's
 * registration config in a ShowLogin event.
 */
package app.register

import com.soldevex.feature.usermanagement.data.model.RegistrationModel

internal suspend fun RegisterNewUserSuspend(viewModel: RegisterViewModel) {
    val currentEmail = viewModel.stateFlow.value.email.value
    val model = RegistrationModel(currentEmail)
    val config = viewModel.registrationConfig

    viewModel.eventFlow.emit(
        RegisterViewModel.RegisterEvent.ShowLogin(
            registrationConfig = config,
            model = model
        )
    )
}
