/*
 * Validates an entered phone number, submits it to be added to the user's account and reports the
 * outcome through state updates and dialogs. submitPhoneNumber drives the flow: a failed length
 * check sets an error state. Otherwise the repository call runs, and its callback either refreshes
 * the user or turns the error into a dialog or generic handling. The model registers itself with
 * PhoneVerificationController at construction and unregisters when cleared; onPhoneVerified is the
 * callback through which a verification success arrives.
 */
package com.soldevex.feature.usermanagement.viewmodel

import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import auth.trackApiError
import app.ui4.BaseViewModel
import bootstrap.BootstrapRepository
import com.soldevex.data.model.domain.soldevex.CountryCode
import com.soldevex.data.model.domain.soldevex.dialCode
import com.soldevex.data.task.JpRequest
import com.soldevex.data.task.displayMessage
import com.soldevex.jp.R
import dialog.AlertDialogFactory
import dialogactions.NegativeActionListener
import dialogactions.PositiveActionListener
import dispatch.StateUpdate
import events.UiEvent
import kotlinx.coroutines.withContext
import repository.PhoneNumberRepository
import requests.VerifyPhoneRequest
import analytics.AnalyticsProvider
import user.PhoneVerificationController
import app.payment.intent.UserManager
import user.VerificationStartFailure
import user.VerificationStartSuccess

class AddPhoneNumberViewModel
constructor(
    private val application: Application,
    private val analytics: AnalyticsTracker,
    private val userManager: UserManager,
    private val bootstrapRepository: BootstrapRepository,
    private val phoneVerificationController: PhoneVerificationController,
    private val phoneNumberRepository: PhoneNumberRepository,
) : BaseViewModel(), PhoneVerificationController.Listener {

    sealed class PhoneNumberState {
        object PhoneVerified : PhoneNumberState()
        object PhoneNumberError : PhoneNumberState()
    }

    sealed class PhoneNumberEvent : UiEvent() {
        object ShowNumberRequired : PhoneNumberEvent()
    }

    // Loaded when first observed, with the repository read on its io dispatcher. It runs in the
    // model's coroutine context, so it is cancelled along with the model.
    val diallingCodes = liveData(viewModelScope.coroutineContext) {
        emit(withContext(bootstrapRepository.dispatchers.io()) { bootstrapRepository.loadDiallingCodes() })
    }

    val enteredPhone = MutableLiveData<String>()

    var phoneNumber: String? = null
    val selectedCountry = MutableLiveData<CountryCode>()
    var isVerifying = false
    var isResending = false
    var isCodeSent = false

    init {
        // Paired with removeListener in onCleared, so the controller does not keep calling a
        // cleared model.
        phoneVerificationController.addListener(this)
    }

    fun submitPhoneNumber() {

        analytics.logEvent(R.string.event_submit_phone, AnalyticsProvider.FIREBASE)

        // Spaces are stripped before validation, so "071 234 56" becomes "07123456", eight
        // characters, which fails the length check below.
        val phoneNumber = enteredPhone.value?.replace(" ", "")

        if (phoneNumber == null || phoneNumber.length < 9) {
            stateEvent.value = StateUpdate(PhoneNumberState.PhoneNumberError)
        } else {
            val requestData = VerifyPhoneRequest(phoneNumber, selectedCountry.value.dialCode())

            // Progress is hidden only in the failure branch here; the success branch hands off to
            // refreshUser with PhoneNumberAddedCallback.
            showProgress()
            phoneNumberRepository.addPhoneNumber(requestData) { error ->
                if (error == null) {
                    userManager.refreshUser(true, PhoneNumberAddedCallback(this))
                } else {
                    hideProgress()

                    if (error is JpRequest.ApiException) {
                        analytics.trackApiError(error)
                        // A partial account already exists for this number
                        if (error.apiError.code == 10008) {
                            // Both dialog actions are given this model to act on when chosen.
                            val dialogPositiveListener = PartialAccountPositiveAction(this)
                            val dialogNegativeListener = PartialAccountNegativeAction(this)
                            val builder = AlertDialogFactory.AlertDialogBuilder().apply {
                                markAsError()
                                title(R.string.add_phone_number_error_partial_account_exists_title)
                                message = error.displayMessage(application, R.string.add_phone_number_error_partial_account_exists_message)
                                positiveTextId = R.string.add_phone_number_error_partial_account_exists_positive_action
                                positiveListener = PositiveActionListener(dialogPositiveListener)
                                negativeListener = NegativeActionListener(dialogNegativeListener)
                            }
                            showDialog(builder)
                        } else {
                            // Other API errors, and any non-API error below, go to the base
                            // model's generic handling with a null second argument.
                            handleError(error, null)
                        }
                    } else {
                        handleError(error, null)
                    }
                }
            }
            phoneVerificationController.verificationClient.start(VerificationStartSuccess, VerificationStartFailure)
        }
    }

    override fun onCleared() {
        super.onCleared()
        phoneVerificationController.removeListener(this)
    }

    override fun onPhoneVerified() {
        showDialog(AlertDialogFactory.AlertDialogBuilder().apply {
            title(R.string.message_phone_verified_title)
            messageRes(R.string.message_phone_verified_message)
            positiveTextId = R.string.dismiss
            // No positive listener is set, so choosing dismiss runs no action in this model.
            positiveListener = null
        }
        )
    }
}
