/*
 * Drives the personal details field of checkout: it tracks whether the user is loading, absent,
 * missing a phone number or complete, and hands the name, email and phone inputs to the
 * registration form component. On creation it registers as a user-update and SMS listener,
 * observes the dialling codes and fetches the user, and onCleared undoes each of these. Each user
 * answer sets the field state and refills the phone inputs from the stored number. With no user,
 * showError registers a new account through form validation, a pending consent lookup, an optional
 * consent wall event and a register request; with a user it submits a changed phone number
 * instead.
 */
package app.checkout3

import com.soldevex.jp.R

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.account.ConsentWallModel
import app.booking3.ConsentInfo
import app.booking3.ConsentName
import app.camera3.AnalyticsTracker
import app.payment.intent.UserManager
import paymentrepo.AddPhoneNumberTask
import paymentrepo.ConsentRepository
import ui.viewmodel.BaseViewModel
import checkout.state.PersonalDetailsFieldState
import analytics.AnalyticsProvider
import app.viewstate.Event
import app.viewstate.hide
import app.viewstate.showComplete
import app.dialog5.AlertDialogV2
import auth.AuthController
import app.registration.RegistrationFormComponent
import app.registration.RegistrationFormComponentImpl
import app.payment.intent.SmsNotificationCoordinator
import app.usermanagement.viewmodel.RegisterUserViewModel
import com.soldevex.diallingcodes.domain.DiallingCode
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.soldevex.networkutil.exceptions.ApiException
import javax.inject.Inject
import kotlinx.coroutines.launch
import payment.matchingDiallingCode
import payment.withDialcode
import payment.withoutDialcode
import app.viewstate.showProgress
import featureflags.getErrorMessage
import api.errors.isAlreadyRegistered
import app.viewstate.showDialog
import request.AddPhoneNumberRequest
import request.RegisterRequest
import auth.AuthControllerConfig
import payment.dialCode

class PersonalDetailsFieldViewModelImp @Inject constructor(
    private val context: Application,
    val analytics: AnalyticsTracker,
    private val userManager: UserManager,
    private val phoneVerificationController: SmsNotificationCoordinator,
    private val phoneNumberRepository: AddPhoneNumberTask,
    private val authController: AuthController,
    val consentRepository: ConsentRepository,
    private val registrationFormComponentViewModelImp: RegistrationFormComponentImpl,
): BaseViewModel(), LoginFlowView,
    RegistrationFormComponent by registrationFormComponentViewModelImp,
    UserManager.UserUpdateListener,
    SmsNotificationCoordinator.Listener {

    /**
     * This is the single state source: state and detailsState below return this same object, so a
     * write through any of them is seen by all.
     */
    override val uiState = MutableLiveData(PersonalDetailsFieldState())

    /** The registration form this field delegates its inputs to, as the checkout view models read it. */
    val registrationFormViewModel: RegistrationFormComponent get() = registrationFormComponentViewModelImp

    /** The field state under the name the checkout view models read it by. */
    val state: MutableLiveData<PersonalDetailsFieldState> get() = uiState
    val detailsState: MutableLiveData<PersonalDetailsFieldState> get() = uiState

    override val eventTracker: AnalyticsTracker get() = analytics

    /** The field's events (PersonalDetailsFieldEvent) go out on the delegate event stream. */
    private val liveEvent get() = delegateEvents

    /**
     * Phone matching depends on the dialling code list, so each change to that list re-derives the
     * code and the local number from the current user.
     */
    private val diallingCodesObserver = Observer<Any?> { updatePhoneFields(uiState.value?.user) }

    init {
        userManager.addUserUpdateListener(this)
        phoneVerificationController.addListener(this)
        // observeForever has no lifecycle owner, so onCleared must remove this observer.
        diallingCodes.observeForever(diallingCodesObserver)
        // The loading flag is cleared in onUserUpdated once the fetch answers, with or without a user.
        uiState.value = uiState.value?.copy(isLoading = true)
        userManager.fetchUser(false) {
            onUserUpdated(it)
        }
    }

    override fun hideProgress() {
        send(LoginFlowView.LoginEvent.Login(null))
    }

    public override fun onCleared() {
        super.onCleared()
        userManager.removeUserUpdateListener(this)
        phoneVerificationController.removeListener(this)
        diallingCodes.removeObserver(diallingCodesObserver)
        // Cancels requests still held by authController once this view model is cleared.
        authController.cancelRequests()
    }

    private fun updatePhoneFields(user: User?) {
        // Any null in the chain falls back to unitedKingdom: no user, no phone number, or no match
        // among the current codes.
        selectedDiallingCode.value = user?.phoneNumber?.matchingDiallingCode(diallingCodes.value)
            ?: DiallingCode.unitedKingdom
        // The local part is cut using the code chosen just above, so that code must be set first;
        // a user without a phone number clears the input to null.
        phoneNumber.value = user?.phoneNumber?.let { user.phoneNumber?.withoutDialcode(selectedDiallingCode.value) }
    }

    override fun showError() {
        val user = uiState.value?.user
        // Without a user this call registers a new account instead of saving a phone number.
        if (user == null) {
            registerNewUser()
        } else {
            // Spaces are stripped before the check, so " 7700 900 " becomes "7700900"; a value
            // that is null or empty after this sets the phone error instead.
            val phone = phoneNumber.value?.replace(" ","")
            if(!phone.isNullOrEmpty()) {
                formErrors.value = formErrors.value?.copy(
                    phoneNumberError = null,
                )
                analytics.logEvent(app.intelligentconcierge.R.string.field_phone_number, AnalyticsProvider.FIREBASE)
                val phoneWithDialcode = phone.withDialcode(selectedDiallingCode.value)
                // If the entered number with its dial code equals the stored one, the state only
                // returns to EditableState and no request is sent.
                if(phoneWithDialcode == uiState.value?.user?.phoneNumber) {
                    uiState.value = uiState.value?.copy(
                        state = PersonalDetailsFieldState.PersonalDetailsState.EditableState,
                    )
                } else {
                    showProgress()
                    // The number goes without its code, and the code's dialCode goes separately; a
                    // non-null value in the callback is passed to showError.
                    phoneNumberRepository.addPhoneNumber(AddPhoneNumberRequest(phoneNumber = phone, countryCode = selectedDiallingCode.value.dialCode())) {
                        if (it != null) showError(null,it)
                    }
                    // SMS listening starts as soon as the request is sent, without waiting for its
                    // answer, and both callbacks are empty.
                    phoneVerificationController.smsRetriever.startListening({ }, { })
                }
            } else {
                formErrors.value = formErrors.value?.copy(
                    phoneNumberError = context.getString(R.string.form_error_phone),
                )
            }
        }
    }

    override fun onResult(result: Any) {
        showProgress()
        // result must be a Result whose value is a String, and a failed Result throws from
        // getOrThrow before any login starts.
        authController.loginWithGoogle((result as Result<*>).getOrThrow() as String, AuthControllerConfig()) { _, it ->
            if (it != null) showError(null,it)
        }
    }

    override fun onRetry() {
        liveEvent.value = Event(PersonalDetailsFieldEvent.Retry)
    }

    override fun onUserUpdated(user: User?) {
        // A changed user, or any answer while loading, updates the state: a phone number gives
        // EditableState, a user without one gives EditPhoneState, and no user gives ActiveState.
        if(user != uiState.value?.user || uiState.value?.isLoading == true) {
            val state = when {
                user?.phoneNumber != null -> PersonalDetailsFieldState.PersonalDetailsState.EditableState
                user != null -> PersonalDetailsFieldState.PersonalDetailsState.EditPhoneState
                else -> PersonalDetailsFieldState.PersonalDetailsState.ActiveState
            }
            uiState.value = uiState.value?.copy(isLoading = false, user = user, state = state)
            updatePhoneFields(user)
        }
    }

    override fun onUpdate() {
        showDialog(
            AlertDialogV2.Builder()
                .setTitle(R.string.pop_email_sent)
                .setMessage(R.string.pop_email_sent_message)
                .setPositiveButton(R.string.ok)
                .setPositiveHandler(null)
        )
    }

    override fun onDismiss() {
        // Only EditableState falls back to EditPhoneState; any other state is left as it is.
        if (uiState.value?.state == PersonalDetailsFieldState.PersonalDetailsState.EditableState) {
            uiState.value = uiState.value?.copy(state = PersonalDetailsFieldState.PersonalDetailsState.EditPhoneState)
        }
    }

    /**
     * Holds the marketing choices from registerNewUser so that continueWithRegistration can merge
     * them with the consents it is given later.
     */
    private var consents: Map<ConsentInfo, Boolean> = emptyMap()

    /** The form's marketing-consent checkbox. */
    val marketingConsent: MutableLiveData<Boolean> get() = registrationFormComponentViewModelImp.marketingConsent

    fun registerNewUser() {
        // The consent lookup runs only if validateForm calls back.
        registrationFormComponentViewModelImp.validateForm {
            viewModelScope.launch {
                consentRepository.getPendingConsents(listOf(ConsentName.STANDARD, ConsentName.MARKETING))
                        .onSuccess { result ->
                            val consentsToAccept: MutableList<ConsentInfo> = mutableListOf()
                            // Example: pending STANDARD s and MARKETING m with the box ticked give
                            // consents {m=true} and consentsToAccept [s]; consents with any other
                            // name are dropped.
                            consents = result.first.mapNotNull { consent ->
                                when (consent.name) {
                                    ConsentName.STANDARD -> {
                                        consentsToAccept.add(consent)
                                        null
                                    }

                                    // An unset checkbox counts as declined.
                                    ConsentName.MARKETING -> consent to (marketingConsent.value
                                            ?: false)

                                    else -> null
                                }
                            }.toMap()

                            // Pending standard consents go out through the consent wall event;
                            // with none, registration continues at once with only the marketing
                            // map.
                            if (consentsToAccept.isNotEmpty()) {
                                send(RegisterUserViewModel.NavigationEvent.ShowConsentWallForStandardPreSignUp(
                                        ConsentWallModel(
                                                pendingConsents = consentsToAccept,
                                                isNewUserConsents = true
                                        )
                                ))
                            } else {
                                continueWithRegistration(consents)
                            }
                        }
                        .onFailure {
                            hide()
                            showError(null, it)
                        }
            }
        }
    }

    /**
     * Builds the register request from the form inputs and sends it on the view model scope.
     */
    fun continueWithRegistration(consent: Map<ConsentInfo, Boolean>) {

            val builder = RegisterRequest.Builder()
            builder.firstName(firstName.value)
            builder.lastName(lastName.value)
            builder.email(email.value)
            // No password is taken from the form; the builder makes a random one.
            builder.randomPassword()
            builder.phoneNumber(phoneNumber.value?.withDialcode(selectedDiallingCode.value))
            // With Map plus, an entry in consent replaces a stored entry that has the same key.
            builder.consents(consents + consent)
            val registrationRequest = builder.build()
            viewModelScope.launch {
                authController.register(registrationRequest).onSuccess {
                    // On success the Continue event goes out before completion is shown.
                    liveEvent.value = Event(PersonalDetailsFieldEvent.Continue)
                    showComplete(null, null, null)
                }.onFailure { exception ->
                    hide()
                    when (exception) {
                        is ApiException -> when {
                            // An already-registered email opens a login dialog whose button sends
                            // the Login event with the typed email; every other failure goes to
                            // showError.
                            exception.apiError?.isAlreadyRegistered() == true -> {
                                showDialog(
                                        AlertDialogV2.Builder()
                                                .setErrorStyle()
                                                .setMessage(exception.getErrorMessage(context))
                                                .setPositiveButton(R.string.button_login)
                                                .setPositiveHandler {
                                                    send(LoginFlowView.LoginEvent.Login(email.value))
                                                }
                                                .setNegativeButton(R.string.button_cancel_short, null)
                                )
                            }
                            else -> {
                                showError(null, exception)
                            }
                        }
                        else -> {
                            showError(null, exception)
                        }
                    }
                }
            }
    }
}

/** The name the checkout view models and dispatchers use for the personal details field. */
typealias PersonalDetailsFieldViewModel = PersonalDetailsFieldViewModelImp
