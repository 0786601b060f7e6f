package app.checkout.ui2

import android.content.Context
import app.account.BaseVehicle
import app.checkout3.CheckoutView
import app.checkout3.LoginFlowView
import app.format.VehicleFormatter
import checkout.state.PersonalDetailsFieldState
import checkout.state.VehicleFieldState
import registration.RegistrationFormStateModel

/**
 * The personal-details field as the login card shows it: loading while the field loads, signed in
 * once it holds a user, else the sign-in prompt.
 */
fun PersonalDetailsFieldState.toUiState(): LoginFlowView.UiState = when {
    isLoading -> LoginFlowView.UiState.LoginState.LoginLoadingViewState
    user != null -> LoginFlowView.UiState.LoginState.LoginSuccessfulViewState
    else -> LoginFlowView.UiState.LoginState.LoginViewState
}

/**
 * The registration form's errors as the personal-details field shows them: the email error first,
 * then the phone error; none when the form is clean.
 */
fun RegistrationFormStateModel?.toFormErrorsState(): LoginFlowView.UiState {
    val emailError = this?.emailError
    val phoneNumberError = this?.phoneNumberError
    return when {
        emailError != null -> LoginFlowView.UiState.FormErrorsState.InvalidEmailFormat(emailError)
        phoneNumberError != null -> LoginFlowView.UiState.FormErrorsState.InvalidPhoneFormat(phoneNumberError)
        else -> LoginFlowView.UiState.FormErrorsState.NoErrors
    }
}

/**
 * The vehicle field as its row shows it: the chosen vehicle, else the add/choose actions when the
 * user has no vehicles, else the list to choose from.
 */
fun VehicleFieldState.toState2(): CheckoutView.VehicleFieldViewModel.DisplayState {
    val vehicle = selectedVehicle
    return when {
        // The field state carries no EV flag, so the name is the plain vehicle name.
        vehicle != null -> CheckoutView.VehicleFieldViewModel.DisplayState.VehicleSelected(vehicle, false)
        availableVehicles.isEmpty() -> CheckoutView.VehicleFieldViewModel.DisplayState.ShowingActions
        else -> CheckoutView.VehicleFieldViewModel.DisplayState.AvailableToSelect
    }
}

/** The vehicle's name for its row: registration then make. */
fun BaseVehicle.getFormattedName(context: Context, isEvEnabled: Boolean): CharSequence? =
    VehicleFormatter(context).vehicleDescription(this)
