package app.register

import app.bookings.ui.PhoneCountryData
import app.callbacks.ConsentResultWithProjectId
import app.ui6.ErrorDialogController
import com.soldevex.feature.usermanagement.data.model.RegistrationModel
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

// The form's edits as the registration screen sends them to RegisterViewModel: each one rewrites
// its field in the state, keeping any server error message until the next server answer.

/** The form state, read-only. */
val RegisterViewModel.stateFlow: StateFlow<RegisterViewModel.RegisterScreenState>
    get() = state

/** Whether the "opt out of marketing emails" box is ticked. */
val RegisterViewModel.RegisterScreenState.marketingOptOutChecked: Boolean
    get() = marketingOptOutSelected

fun RegisterViewModel.onFirstNameValueChanged(value: String) {
    state.update { it.copy(firstName = it.firstName.copy(data = value)) }
}

fun RegisterViewModel.onLastNameValueChanged(value: String) {
    state.update { it.copy(lastName = it.lastName.copy(data = value)) }
}

fun RegisterViewModel.onEmailValueChanged(value: String) {
    state.update { it.copy(email = it.email.copy(data = value)) }
}

/** A null value (no number picked) leaves the phone number as it is. */
fun RegisterViewModel.onPhoneNumberChanged(value: PhoneCountryData?) {
    if (value == null) return
    state.update { it.copy(phoneNumber = value) }
}

fun RegisterViewModel.onPasswordChanged(value: String) {
    state.update { it.copy(password = it.password.copy(data = value)) }
}

fun RegisterViewModel.onMarketingOptOutChanged(value: Boolean) {
    state.update { it.copy(marketingOptOutSelected = value) }
}

/** The consent wall closed: registration goes on with the consents it gave back. */
suspend fun RegisterViewModel.onConsentComplete(consentResult: ConsentResultWithProjectId) {
    onConsentSaved(consentResult.consentWallModel)
}

/** The register button: loads the consents, then registers or shows the consent wall. */
suspend fun RegisterViewModel.onRegisterClicked() {
    startRegistration()
}

/**
 * [RegistrationResultCollector] for a screen that takes the login hand-over as (email, whether
 * the registration was a partial-account one): the account already exists and the user is sent
 * to log in with the email typed.
 */
fun RegistrationResultCollector(
    viewModel: RegisterViewModel,
    onSuccess: () -> Unit,
    onRegistered: (String, Boolean) -> Unit,
    callbacks: ErrorDialogController?,
): RegistrationResultCollector = RegistrationResultCollector(
    viewModel = viewModel,
    onSuccess = onSuccess,
    onRegistered = { model: RegistrationModel, config: RegistrationConfig -> onRegistered(model.email.orEmpty(), config.isPartialAccountRegistration) },
    callbacks = callbacks,
)

/** Handles the view model's events until the caller's coroutine is cancelled. */
suspend fun RegistrationResultCollector.collect() {
    coroutineScope { invoke(this) }
}
