/*
 * Runs a registration form: one state flow holds the form fields, the default phone country, the
 * dialling code list and any pending consent wall, and a shared event flow carries one-shot
 * outcomes such as loader toggles, errors, a redirect to login and completion. startRegistration
 * loads pending consents. If the user must answer any of them, it puts a consent wall model into
 * state and leaves onConsentSaved to finish; otherwise it registers at once. register builds one
 * request from the current state and either patches the existing user for partial accounts or
 * creates a new account. Failures become error events, and a full registration also writes API
 * field errors back into the form or, for an existing email, offers a login dialog.
 */
package app.register

import analytics.AnalyticsProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.errors.isAlreadyRegistered
import app.task.handler.ActionHandler
import auth.AuthController
import com.soldevex.R
import com.soldevex.diallingcodes.domain.DiallingCode
import com.soldevex.feature.usermanagement.data.model.RegistrationModel
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import com.soldevex.networkutil.exceptions.ApiException
import paymentrepo.ConsentRepository
import app.booking3.ConsentInfo
import app.booking3.ConsentName
import app.consent.ConsentUpdate
import app.account.ConsentWallModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dialling.DiallingCodesRepository as GetDiallingCodes
import app.dialog5.AlertDialogV2 as AlertDialog
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.location.LocationProvider
import app.bookings.ui.PhoneCountryData
import request.PatchUserRequest
import request.RegisterRequest
import app.camera3.AnalyticsTracker
import app.payment.intent.UserManager
import featureflags.UserFormField

class RegisterViewModel
    @AssistedInject
    constructor(
        @Assisted minPasswordLength: Int,
        @Assisted val config: RegistrationConfig,
        private val dialingCodesRepository: GetDiallingCodes,
        private val authController: AuthController,
        private val consentRepository: ConsentRepository,
        private val analytics: AnalyticsTracker,
        private val userManager: UserManager,
        locationManager: LocationProvider,
    ) : ViewModel() {
        // Every change goes through update with copy, so collectors always get a whole new
        // RegisterScreenState. All text fields start empty with no error, and diallingCodes stays
        // empty until the init block fills it.
        private val _state =
            MutableStateFlow(
                RegisterScreenState(
                    firstName = InputFieldContents(""),
                    lastName = InputFieldContents(""),
                    email = InputFieldContents(""),
                    password = InputFieldContents(""),
                    phoneNumber =
                        when (locationManager.isBackgroundAllowed()) {
                            // The default country and dialling code depend on isBackgroundAllowed:
                            // true selects US with +1 and false selects GB with +44.
                            true -> PhoneCountryData("US", "+1")
                            false -> PhoneCountryData("GB", "+44")
                        },
                    marketingOptOutSelected = false,
                    diallingCodes = emptyList(),
                    minPasswordLength = minPasswordLength,
                    consentWallModel = null,
                ),
            )
        // A MutableSharedFlow with no replay and no buffer drops any event emitted while nothing
        // is collecting, so the screen must be collecting before it triggers actions that emit.
        private val eventFlow = MutableSharedFlow<RegisterEvent>()

        val events = eventFlow

        init {
            // Loads the dialling codes once per view model inside viewModelScope, so the load is
            // cancelled if the view model is cleared before it finishes.
            viewModelScope.launch {
                val codes = dialingCodesRepository()

                _state.update { it.copy(diallingCodes = codes) }
            }
        }

        val state = _state

        // Splits the pending consents into those the user must be asked and those already decided.
        // getOrThrow lets a repository failure propagate out through startRegistration. Example:
        // with autoStandardConsent false and the marketing opt-out unchecked, the asked list holds
        // STANDARD and the map holds MARKETING to true. With autoStandardConsent true, the asked
        // list is empty and STANDARD maps to true.
        private suspend fun loadConsents(): Pair<List<ConsentInfo>, Map<ConsentInfo, Boolean>> {
            val consentsToAsk =
                listOf(
                    ConsentName.STANDARD,
                    ConsentName.MARKETING,
                )
            val allConsents =
                consentRepository
                    .getPendingConsents(
                        consentTypes = consentsToAsk,
                    ).getOrThrow()

            val selectedConsents = mutableMapOf<ConsentInfo, Boolean>()
            val askedConsents = mutableListOf<ConsentInfo>()

            // Pending consents with any other name are ignored. MARKETING never enters the asked
            // list; it is only preselected from the opt-out checkbox as it stands at this moment.
            allConsents.first.forEach {
                if (it.name == ConsentName.STANDARD) {
                    if (config.autoStandardConsent) {
                        selectedConsents[it] = true
                    } else {
                        askedConsents.add(it)
                    }
                }
                if (it.name == ConsentName.MARKETING) {
                    selectedConsents[it] = !state.value.marketingOptOutSelected
                }
            }
            return askedConsents to selectedConsents
        }

        // Maps field-level validation errors reported by the API onto the form fields.
        private fun applyServerErrors(e: Throwable) {
            // The form is left untouched for anything other than an ApiException with the
            // invalid-input code and a non-empty meta. Each meta key is matched to the
            // UserFormField whose value equals it, and unknown keys and null messages are dropped.
            val errors =
                (e as? ApiException)
                    ?.let { apiException ->
                        if (apiException.apiError.code !=
                            API_ERROR_INVALID_INPUT ||
                            apiException.apiError.meta
                                .isNullOrEmpty()
                        ) {
                            return
                        }
                        apiException.apiError.meta?.mapNotNull { (key, value) ->
                            UserFormField
                                .entries
                                .find { field -> field.value == key }
                                ?.let { field -> field to (value ?: return@mapNotNull null) }
                        }
                    }?.toMap()

            if (errors.isNullOrEmpty()) return
            // All four fields are rewritten, so a field missing from errors gets a null message
            // and loses any earlier one. Example: a meta holding only the EMAIL field's key sets
            // the email message and clears the first name, last name and password messages.
            _state.update {
                it.copy(
                    firstName =
                        it.firstName.withErrorMessage(
                            errors[UserFormField.FIRST_NAME],
                        ),
                    lastName =
                        it.lastName.withErrorMessage(
                            errors[UserFormField.LAST_NAME],
                        ),
                    email =
                        it.email.withErrorMessage(
                            errors[UserFormField.EMAIL],
                        ),
                    password =
                        it.password.withErrorMessage(
                            errors[UserFormField.PASSWORD],
                        ),
                )
            }
        }

        // Hides the loader and removes the wall from state before anything else. A null model ends
        // the flow without registering; otherwise registration uses the selection map carried by
        // the returned model.
        suspend fun onConsentSaved(consentWallModel: ConsentWallModel?) {
            eventFlow.emit(RegisterEvent.ToggleLoader(false))
            _state.update { it.copy(consentWallModel = null) }

            consentWallModel?.let {
                register(it.consentSelectionMap)
            }
        }

        // Nothing here catches exceptions, so a failure from loadConsents reaches the caller. When
        // no consent needs asking, register runs straight away with the preselected map.
        suspend fun startRegistration() {
            analytics.fetchConfig(R.string.phone_verification_mode, AnalyticsProvider.FIREBASE)

            val (askableConsents, selectedConsents) = loadConsents()

            // The call returns as soon as the wall is in state, and onConsentSaved continues the
            // flow. Skipping the wall is allowed only for full registrations.
            if (askableConsents.isNotEmpty()) {
                _state.update {
                    it.copy(
                        consentWallModel =
                            ConsentWallModel(
                                consentsToRender = askableConsents,
                                consentSelectionMap = selectedConsents,
                                skipAllowed = !config.isPartialAccountRegistration,
                            ),
                    )
                }
            } else {
                register(selectedConsents)
            }
        }

        // Updates the current user instead of creating a new one. Completion is reported from
        // patchUser's onSuccess callback through a coroutine launched in viewModelScope, while the
        // finally block hides the loader once patchUser returns. Unlike the full-account path,
        // this path does not write API field errors back into the form.
        private suspend fun registerPartialAccount(request: RegisterRequest) {
            try {
                eventFlow.emit(RegisterEvent.ToggleLoader(true))
                authController
                    .patchUser(
                        userId = userManager.getUser().id,
                        request = PatchUserRequest(request),
                        isPartialUser = true,
                        onSuccess = {
                            viewModelScope.launch {
                                eventFlow.emit(RegisterEvent.OnRegistrationComplete)
                            }
                        },
                    )
            } catch (e: Throwable) {
                emitError(e)
            } finally {
                eventFlow.emit(RegisterEvent.ToggleLoader(false))
            }
        }

        // Works on a snapshot of state taken at call time, so edits made afterwards do not reach
        // the request. Each map entry becomes one ConsentUpdate with its accepted flag, and an
        // empty map sends no consents. config then decides between patching the current user and
        // creating an account.
        private suspend fun register(map: Map<ConsentInfo, Boolean>) {
            with(state.value) {
                val con =
                    map.entries.map {
                        ConsentUpdate(
                            consent = it.key,
                            accepted = it.value,
                        )
                    }

                // The phone number is sent with its dialling code prefixed.
                val request =
                    RegisterRequest(
                        firstName = firstName.data,
                        lastName = lastName.data,
                        email = email.data,
                        password = password.data,
                        phone = phoneNumber.run { "$dialingCode$phoneNumber" },
                        consents = con,
                    )
                if (config.isPartialAccountRegistration) {
                    registerPartialAccount(request)
                } else {
                    registerFullAccount(request)
                }
            }
        }

        // Shows the loader, then folds the Result: success emits completion, and failure chooses
        // between the already-registered dialog and the generic error path. The catch handles
        // exceptions that are thrown rather than returned, and finally hides the loader on every
        // path, after any completion or error event.
        private suspend fun registerFullAccount(request: RegisterRequest) {
            try {
                eventFlow.emit(RegisterEvent.ToggleLoader(true))
                authController
                    .register(request = request)
                    .fold(
                        onSuccess = {
                            eventFlow.emit(RegisterEvent.OnRegistrationComplete)
                        },
                        onFailure = { e ->
                            if (e is ApiException && e.apiError.isAlreadyRegistered()) {
                                // For an email that is already registered, the error event carries
                                // only a dialog builder and no Throwable. Its negative Login
                                // button redirects to login with the entered email and both names,
                                // and its positive OK button has no handler.
                                val builder =
                                    AlertDialog.Builder().apply {
                                        isDestructive = true
                                        footnoteRes = R.string.register_forgot_password_text
                                        negativeButtonRes = R.string.login
                                        negativeHandler =
                                            { _, _ ->
                                                viewModelScope.launch {
                                                    // Reads state when the button is pressed, not when
                                                    // the dialog was built.
                                                    eventFlow.emit(
                                                        RegisterEvent.ShowLogin(
                                                            registrationConfig = config,
                                                            registrationModel =
                                                                RegistrationModel(
                                                                    email = state.value.email.data,
                                                                    firstName = state.value.firstName.data,
                                                                    lastName = state.value.lastName.data,
                                                                ),
                                                        ),
                                                    )
                                                }
                                            }
                                        setPositiveButton(R.string.ok, null)
                                    }
                                emitError(actionBuilder = builder)
                            } else {
                                // Field messages are set in state before the error event is
                                // emitted.
                                applyServerErrors(e)
                                emitError(e)
                            }
                        },
                    )
            } catch (e: Throwable) {
                emitError(e)
            } finally {
                eventFlow.emit(RegisterEvent.ToggleLoader(false))
            }
        }

        /** Sends the user to log in with the email typed so far (the account already exists). */
        fun showLogin() {
            viewModelScope.launch {
                eventFlow.emit(
                    RegisterEvent.ShowLogin(
                        registrationConfig = config,
                        registrationModel = RegistrationModel(email = state.value.email.data),
                    ),
                )
            }
        }

        // Both arguments default to null, so a ShowError may carry an exception, a dialog builder
        // or neither.
        private suspend fun emitError(
            error: Throwable? = null,
            actionBuilder: AlertDialog.Builder? = null,
        ) {
            eventFlow.emit(RegisterEvent.ShowError(error, actionBuilder))
        }

        // One-shot signals for the screen. Each network path emits ToggleLoader(true) before its
        // call and ToggleLoader(false) in its finally block.
        sealed interface RegisterEvent {
            data object OnRegistrationComplete : RegisterEvent

            data class ShowError(
                val error: Throwable? = null,
                val actionBuilder: AlertDialog.Builder? = null,
            ) : RegisterEvent

            data class ShowLogin(
                val registrationConfig: RegistrationConfig,
                val registrationModel: RegistrationModel,
            ) : RegisterEvent

            data class ToggleLoader(
                val show: Boolean,
            ) : RegisterEvent
        }

        // Immutable snapshot of the form. minPasswordLength is fixed at construction, and
        // consentWallModel is non-null only while consents wait for an answer.
        data class RegisterScreenState(
            val firstName: InputFieldContents,
            val lastName: InputFieldContents,
            val email: InputFieldContents,
            val password: InputFieldContents,
            val phoneNumber: PhoneCountryData,
            val marketingOptOutSelected: Boolean,
            val diallingCodes: List<DiallingCode>,
            val minPasswordLength: Int,
            val consentWallModel: ConsentWallModel?,
        )

        data class InputFieldContents(
            val data: String,
            val errorMessage: String? = null,
        ) {
            /**
             * Keeps the text and replaces only the message; passing null clears it.
             */
            fun withErrorMessage(errorMessage: String?): InputFieldContents =
                copy(
                    errorMessage = errorMessage,
                )
        }

        // Dagger generates the implementation: callers pass the two assisted values and the other
        // constructor dependencies are injected.
        @AssistedFactory
        interface RegisterViewModelFactory {
            fun create(
                minPasswordLength: Int,
                registrationConfig: RegistrationConfig,
            ): RegisterViewModel
        }

        /** Builds the view model for a screen, from its context and the registration's settings. */
        fun interface Factory {
            fun create(
                context: android.content.Context,
                registrationConfig: RegistrationConfig,
            ): RegisterViewModel
        }

        companion object {
            /**
             * The only apiError code for which applyServerErrors reads meta as per-field messages.
             */
            private const val API_ERROR_INVALID_INPUT = 2000
        }
    }
