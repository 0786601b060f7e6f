/*
 * Backs the add-phone-number screen. It loads dialling codes with a default selection and checks
 * the entered number. It then either returns the number inside Google Pay payment data or saves it
 * to the account. It registers with the SMS notification coordinator on creation and unregisters
 * when cleared, and an update from that coordinator shows a manual-verification note. Results
 * reach the screen as one-shot events through delegateEvents.
 */
package app.usermanagement.viewmodel

import com.soldevex.jp.R

import android.app.Application
import analytics.AnalyticsProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.camera3.AnalyticsTracker
import app.dialog5.AlertDialogV2
import app.location.LocationProvider
import app.payment.intent.SmsNotificationCoordinator
import app.payment.intent.UserManager
import app.requests.Request
import dialling.DiallingCodesRepository
import app.viewstate.Event
import com.soldevex.data.model.domain.soldevex.GooglePayPaymentMethodData
import com.soldevex.diallingcodes.domain.DiallingCode
import paymentrepo.AddPhoneNumberTask
import payment.dialCode
import request.AddPhoneNumberRequest
import ui.viewmodel.BaseViewModel
import app.viewstate.hide
import app.viewstate.setBuilderState

class AddPhoneNumberViewModel(
    val context: Application,
    val analytics: AnalyticsTracker,
    val userManager: UserManager,
    val diallingCodesRepository: DiallingCodesRepository,
    val phoneVerificationController: SmsNotificationCoordinator,
    val phoneNumberRepository: AddPhoneNumberTask,
    val locationManager: LocationProvider,
) : BaseViewModel(),
    SmsNotificationCoordinator.Listener {

    //region View model

    val selectedDiallingCode = MutableLiveData<DiallingCode>()
    //endregion View model

    //region Data

    val selectedDiallingCodeIndex = MutableLiveData<Int>()

    /**
     * Runs in viewModelScope once the LiveData is observed: fetches the codes, posts the default
     * index, then emits the list.
     */
    val diallingCodes = liveData(context = viewModelScope.coroutineContext) {
        val codes = diallingCodesRepository.handle()

        // The default is the US code when background location is allowed, else the UK code;
        // indexOf gives -1 if that code is missing, and -1 is posted as is.
        val initiallySelection = if (locationManager.isBackgroundAllowed()) {
            codes.indexOf(DiallingCode("+1", "US", "United States"))
        } else {
            codes.indexOf(DiallingCode.unitedKingdom)
        }
        selectedDiallingCodeIndex.postValue(initiallySelection)
        emit(codes)
    }

    //endregion Data

    //region Setters

    val phoneNumber = MutableLiveData<String>()

    var pendingPhoneNumber = null as String?

    //endregion Setters

    //region Initialisation
    init {
        // Registering here pairs with removeListener in onCleared, so the coordinator drops this
        // view model once it is cleared.
        phoneVerificationController.addListener(
            listener = this,
        )
    }

    //endregion Initialisation

    //region Submission

    fun submitPhoneNumber() {
        analytics.fetchConfig(R.string.event_phone_number_submitted, AnalyticsProvider.FIREBASE)

        // Only spaces are stripped before the length check, so "7700 900123" counts as 10
        // characters while dashes still count.
        val submittedPhoneNumber =
            phoneNumber
                .value
                ?.replace(
                    oldValue = " ",
                    newValue = "",
                )

        val submittedDiallingCode = selectedDiallingCode.value

        // No input, or fewer than 9 characters, raises InvalidPhoneNumber and stops before any
        // request is built.
        if (submittedPhoneNumber == null ||
            submittedPhoneNumber.length < 9
        ) {
            delegateEvents.value = Event(AddPhoneNumberEvent.InvalidPhoneNumber)
            return
        }

        val request = AddPhoneNumberRequest(
            phoneNumber = submittedPhoneNumber,
            countryCode = submittedDiallingCode.dialCode(),
        )

        // With Google Pay data present nothing is saved: a copy of that data gets the country code
        // followed by the number and is sent back in PhoneNumberAdded.
        googlePayPaymentMethodData
            ?.run {
                val modifiedPaymentMethodData =
                    copy(
                        phoneNumber = "${request.countryCode}${request.phoneNumber}",
                    )

                delegateEvents.value = Event(AddPhoneNumberEvent.PhoneNumberAdded(modifiedPaymentMethodData))
            }
            ?:
// Without a payment method, save the phone number and start phone number verification
            run {
                showLoading()
                isPhoneNumberSubmitting.value = true

                // A saved number loads the user again (the screens showing the user get the number);
                // loading hides once that answers, or at once when the save failed, which is shown.
                val done = { hide(); isPhoneNumberSubmitting.postValue(false) }
                phoneNumberRepository.addPhoneNumber(
                    request = request,
                    callback = { error -> if (error == null) userManager.refreshUser(true) { _, _ -> done() } else { done(); showError(null, error) } },
                )

                // The SMS retriever starts right after the save is requested, without waiting for
                // its answer; both callbacks are empty.
                phoneVerificationController.smsRetriever.start(
                    {},
                    {},
                )
            }
    }

    override fun onCleared() {
        super.onCleared()
        phoneVerificationController.removeListener(this)
    }

    /**
     * True from the start of a save until the user reload or the failed save answers; the reset is
     * posted.
     */
    val isPhoneNumberSubmitting = MutableLiveData(false)

    var isGooglePayAvailable = false

    /** Whether the number must be verified by SMS, as the screen's arguments say. */
    var requiresSmsVerification = false

    /** The user's number already on the account, null when there is none. */
    var existingPhoneNumber: String? = null

    /** Submits the entered number (the keyboard's action and the hint picker end here). */
    fun verifyPhoneNumber() = submitPhoneNumber()

    var isGooglePayReady = false

    /**
     * When non-null, submitPhoneNumber returns the number inside a copy of this instead of saving
     * it.
     */
    var googlePayPaymentMethodData = null as GooglePayPaymentMethodData?

    override fun onUpdate() {
        // Called by the SMS coordinator as its listener; shows the manual-verification note with
        // only an OK button, whose handler is null.
        val builder = AlertDialogV2.Builder().apply {
            messageRes = R.string.onboarding_phone_number_verification_note_manual
            footnoteRes = R.string.onboarding_phone_number_verification_footnote_manual
            positiveButtonRes = R.string.ok
            positiveHandler = null
        }
        setBuilderState(builder)
    }

    //endregion Submission
    sealed class AddPhoneNumberEffect : Request() {
        object AddPhoneNumberDismissed : AddPhoneNumberEffect()
    }

    /**
     * One-shot outcomes of a submission: bad input, or the number added together with the updated
     * Google Pay data.
     */
    sealed class AddPhoneNumberEvent {
        object InvalidPhoneNumber : AddPhoneNumberEvent()

        data class PhoneNumberAdded(
            val googlePayPaymentMethodData: GooglePayPaymentMethodData? = null,
        ) : AddPhoneNumberEvent()
    }
}
