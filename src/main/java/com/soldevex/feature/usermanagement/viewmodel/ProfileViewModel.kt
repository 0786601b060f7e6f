package com.soldevex.feature.usermanagement.viewmodel

import analytics.AnalyticsProvider
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import payment.PaymentMethod2 as PaymentMethod
import com.soldevex.data.model.domain.soldevex.PaymentType
import com.soldevex.data.model.mapSuccess
import com.soldevex.data.model.successOrNull
import com.soldevex.data.task.JpRequest
import com.soldevex.jp.R
import dm.SettingsRepository
import app.requests.Request as UiEvent
import gg.AlertDialogFactory.AlertDialogBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import ql.PhoneVerificationController
import app.payment.intent.UserManager
import qh.PhoneNumber
import app.ui4.BaseViewModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import app.viewstate.Event as StateUpdate
import paymentrepo.PaymentMethodRepository
import wl.PaymentMethodSuccessMapper
import paymentrepo.UserRepository
import wl.VehicleSuccessMapper
import wl.VehiclesRepository
import app.camera3.AnalyticsTracker

class ProfileViewModel(
    private val application: Application,
    private val analytics: AnalyticsTracker,
    private val userManager: UserManager,
    private val userRepository: UserRepository,
    private val settingsRepository: SettingsRepository,
    private val paymentMethodRepository: PaymentMethodRepository,
    private val vehiclesRepository: VehiclesRepository,
    phoneVerificationController: PhoneVerificationController,
) : BaseViewModel(), PhoneVerificationController.PhoneVerificationListener {
    sealed class Effect : UiEvent() {
        object ShowLogoutDialog : Effect()
        data class ShowSetEmail(val currentEmail: String?) : Effect()
        data class ShowSetFirstName(val currentFirstName: String?) : Effect()
        data class ShowSetLastName(val currentLastName: String?) : Effect()
        object ShowSetPassword : Effect()
        data class ShowSetPhone(val currentPhoneNumber: String?) : Effect()
        object NavigateToLogin : Effect()
        object NavigateToHome : Effect()
        object ShowVerifyPhone : Effect()
    }

    sealed class Action {
        object Dismiss : Action()
        data class VerifyPhoneNumber(val phoneNumber: String) : Action()
    }


    /**
     * Collection runs in viewModelScope's context, so it stops once the view model is cleared.
     */
    val userFlow = userRepository.observeUser().successOrNull()
        .asLiveData(viewModelScope.coroutineContext)

    val vehiclesFlow = androidx.activity.k_2.x(
        androidx.activity.k_2.t(vehiclesRepository.remote.observeVehicles().mapSuccess(VehicleSuccessMapper)),
        vehiclesRepository.local.observeVehicles()
    )
        .successOrNull()
        .asLiveData(viewModelScope.coroutineContext)

    val googlePayEnabled = MutableStateFlow(false)

    val paymentMethods = androidx.activity.k_2.x(
        androidx.activity.k_2.t(
            paymentMethodRepository.remote.observePaymentMethods().mapSuccess(PaymentMethodSuccessMapper)
        ),
        paymentMethodRepository.local.observePaymentMethods()
    )
        .successOrNull().combine(googlePayEnabled) { x, y ->
            val filteredPaymentMethods = x?.filter {
                // UNKNOWN payment types are never shown.
                it.paymentType != PaymentType.UNKNOWN
            }?.toMutableList() ?: mutableListOf()

            // This searches the unfiltered list. Filtering does not affect the result because
            // GOOGLE_PAY is never UNKNOWN.
            val googlePayPaymentMethod = x?.firstOrNull {
                it.paymentType == PaymentType.GOOGLE_PAY
            }

            // Offer Google Pay when it is available but not among the saved methods
            if (y && googlePayPaymentMethod == null) {
                // The entry is built locally with id -1 and labelled from the google_pay string
                // resource. It is added only while Google Pay is enabled and not already saved.
                filteredPaymentMethods.add(PaymentMethod(
                    -1,
                    PaymentType.GOOGLE_PAY,
                    "",
                    true,
                    null,
                    null,
                    DateTime(1262304000L),
                    application.getString(R.string.google_pay),
                    false,
                    null,
                    null
                ))
            }

            filteredPaymentMethods
        }.asLiveData(viewModelScope.coroutineContext)

    val userLiveData = MutableLiveData<User>()

    val user: LiveData<User> = userLiveData

    /**
     * The request is kept so that onCleared can cancel a phone verification that is still in
     * flight.
     */
    private var request: JpRequest? = null

    val phoneVerificationRequired = MutableLiveData<Boolean>()

    fun showLogoutDialog() {
        dispatchDialog(AlertDialogBuilder().apply {
            setMessage(R.string.profile_logout_message)
            positiveButtonText = R.string.yes
            // Logout is tracked and dispatched only on confirmation. The negative button has no
            // listener and just closes the dialog.
            positiveButtonListener = { _, _ ->
                analytics.track(R.string.event_profile_logout, AnalyticsProvider.FIREBASE)
                actionEvent.value = StateUpdate(Action.Dismiss)
            }
            setNegativeButton(R.string.no, null)
        })
    }

    fun verifyPhone(hashCode: Int, phoneNumber: PhoneNumber) {
        showLoading()
        request = userManager.verifyPhone(hashCode, phoneNumber) { e ->
            if (e == null) {
                // Loading is hidden here only on error. On success it stays visible while the user
                // is refreshed.
                viewModelScope.launch {
                    refreshUser()
                }
            } else {
                hideLoading()
                showError(e, null)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        request?.cancel()
        // The reference is dropped after cancelling, so the request is not kept past clearing.
        request = null
    }

    init {
        analytics.track(R.string.event_view_profile, AnalyticsProvider.FIREBASE)

        // Registration happens once per instance, so a later verification-required callback can
        // set phoneVerificationRequired.
        phoneVerificationController.addListener(this)
    }

    override fun onPhoneVerificationRequired() {
        phoneVerificationRequired.value = true
    }
}
