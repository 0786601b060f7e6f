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
import app.requests.Request as UiEvent
import gg.AlertDialogFactory.AlertDialogBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import app.payment.intent.SmsNotificationCoordinator as PhoneVerificationController
import app.payment.intent.UserManager
import ui.viewmodel.BaseViewModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import app.viewstate.Event as StateUpdate
import paymentrepo.PaymentMethodRepository
import paymentrepo.UserRepository
import paymentrepo.VehicleRepository as VehiclesRepository
import app.camera3.AnalyticsTracker
import app.ui7.WebViewState
import checkout.CheckoutStateHolder
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.common.ui.activity.WebViewActivityAddListingContract
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity
import com.soldevex.networkutil.ApiResult
import gg.AlertDialogFactory
import app.viewstate.hide
import okhttp3.MultipartBody
import request.PatchUserRequest
import request.RegisterRequest

class ProfileViewModel(
    private val application: Application,
    private val analytics: AnalyticsTracker,
    private val userManager: UserManager,
    private val userRepository: UserRepository,
    private val paymentMethodRepository: PaymentMethodRepository,
    private val vehiclesRepository: VehiclesRepository,
    private val phoneVerificationController: PhoneVerificationController,
) : BaseViewModel(), PhoneVerificationController.Listener {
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
    val userFlow = userRepository.getUserFlow().successOrNull()
        .asLiveData(viewModelScope.coroutineContext)

    val vehiclesFlow = vehiclesRepository.getVehiclesFlow()
        .successOrNull()
        .asLiveData(viewModelScope.coroutineContext)

    val googlePayEnabled = MutableStateFlow(false)

    val paymentMethods = paymentMethodRepository.paymentMethodStore.observePaymentMethods().mapSuccess { it.paymentMethods.orEmpty() }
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
    private var request: JpRequest<*>? = null

    val phoneVerificationRequired = MutableLiveData<Boolean>()

    /** The screen's one-off actions (close after log-out, verify the phone number), each taken once. */
    private val actionEvent = MutableLiveData<StateUpdate<Action>>()
    val events: LiveData<StateUpdate<Action>> = actionEvent

    // Each field's edit opens that field's editor with the current value (the screen's launchers).
    fun onSetFirstNameClicked() = sendEffect(Effect.ShowSetFirstName(userRepository.currentUser?.firstName))

    fun onSetLastNameClicked() = sendEffect(Effect.ShowSetLastName(userRepository.currentUser?.lastName))

    fun onSetEmailClicked() = sendEffect(Effect.ShowSetEmail(userRepository.currentUser?.email))

    fun onSetPhoneNumberClicked() = sendEffect(Effect.ShowSetPhone(userRepository.currentUser?.phoneNumber))

    fun onChangePasswordClicked() = sendEffect(Effect.ShowSetPassword)

    /** Verifies the number the user already has; without one there is nothing to verify. */
    fun onVerifyPhoneNumberClicked() {
        userRepository.currentUser?.phoneNumber?.let { actionEvent.value = StateUpdate(Action.VerifyPhoneNumber(it)) }
    }

    /** Log-out asks first (showLogoutDialog); the host logs out on the confirmation. */
    fun logout() = showLogoutDialog()

    // An editor closed without a value (null) changes nothing.
    fun updateFirstName(firstName: String?) = firstName?.let { updateUser(RegisterRequest(firstName = it)) }

    fun updateLastName(lastName: String?) = lastName?.let { updateUser(RegisterRequest(lastName = it)) }

    fun updateEmail(email: String?) = email?.let { updateUser(RegisterRequest(email = it)) }

    /**
     * Saves the changed field on the account (PATCH of the signed-in user), then loads the user again
     * so the screen shows the saved value; a refused change shows the server's error.
     */
    private fun updateUser(request: RegisterRequest) {
        val userId = userRepository.getUserId() ?: return
        showLoading()
        viewModelScope.launch {
            val result = userRepository.remoteDataSource.patchUser(userId, PatchUserRequest(request))
            if (result is ApiResult.ErrorResult) {
                hide()
                showError(null, result.error)
            } else {
                refreshUser()
            }
        }
    }

    /** Loads the signed-in user from the server again and stores it, which the screen's flows show. */
    private suspend fun refreshUser() {
        userRepository.getUser(true)
        hide()
    }

    /** Uploads the picked photo as the user's profile photo, then shows the user with it. */
    fun uploadAvatar(photo: MultipartBody.Part) {
        showLoading()
        viewModelScope.launch {
            val result = userRepository.remoteDataSource.uploadProfilePhoto(photo)
            if (result is ApiResult.ErrorResult) {
                hide()
                showError(null, result.error)
            } else {
                refreshUser()
            }
        }
    }

    /** Deletes the payment method (its row's delete); the stored user drops it once the server did. */
    fun onDeletePaymentMethod(paymentMethod: PaymentMethod) {
        showLoading()
        viewModelScope.launch {
            val result = paymentMethodRepository.removePaymentMethod(paymentMethod.id)
            hide()
            if (result is com.soldevex.data.model.Result.Error) result.error?.let { showError(null, it) }
        }
    }

    /** Deletes the vehicle (its row's delete); the stored user drops it once the server did. */
    fun deleteVehicle(vehicle: com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle) {
        showLoading()
        viewModelScope.launch {
            val result = vehiclesRepository.getVehicleDetails(vehicle.id)
            hide()
            if (result is com.soldevex.data.model.Result.Error) result.error?.let { showError(null, it) }
        }
    }

    /** A vehicle changed elsewhere (added or edited): the user is loaded again to show it. */
    fun updateVehicle(vehicle: com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle) {
        viewModelScope.launch { refreshUser() }
    }

    /** A payment method was added or changed elsewhere: the user, who carries them, is loaded again. */
    fun refreshPaymentMethods() {
        viewModelScope.launch { refreshUser() }
    }

    // The screens the other rows open, through the host (CheckoutStateHolder.Handler).
    fun onAddPaymentMethodClicked() = sendEffect(CheckoutStateHolder.OpenScreen { context, _ ->
        UserManagementActivity.createPaymentCardIntent(context)
    })

    fun onAddVehicleClicked() = sendEffect(CheckoutStateHolder.OpenScreen { context, country ->
        UserManagementActivity.createAddVehicleIntent(context, country)
    })

    fun onAutoPayClicked() = sendEffect(CheckoutStateHolder.OpenScreen { context, country ->
        UserManagementActivity.createIntent(context, country, null, null)
    })

    /** Space owners manage their listings on the web dashboard; everyone else is offered the add-listing page. */
    fun onMyListingsClicked() = sendEffect(CheckoutStateHolder.OpenScreen { context, _ ->
        if (userRepository.currentUser?.isSpaceOwner == true) {
            webPage(context, R.string.profile_manage_listings, "/dashboard/listings/")
        } else {
            WebViewActivityAddListingContract().createIntent(context, Unit)
        }
    })

    /** The consent (data) preferences page of the web profile. */
    fun onConsentPreferencesClicked() = sendEffect(CheckoutStateHolder.OpenScreen { context, _ ->
        webPage(context, R.string.profile_title, "/dashboard/profile/data-preferences/")
    })

    private fun webPage(context: android.content.Context, title: Int, path: String) =
        android.content.Intent(context, WebViewActivity::class.java).putExtra("extra_web_view_config", WebViewState().apply {
            this.title = context.getString(title)
            this.path = path
            requiresLogin = true
            showCloseButton = true
        })

    private fun dispatchDialog(builder: AlertDialogFactory.AlertDialogBuilder) = showBuilder(builder.toInfoDialog())

    fun showLogoutDialog() {
        dispatchDialog(AlertDialogBuilder().apply {
            setMessage(R.string.profile_logout_message)
            positiveButtonText = R.string.yes
            // Logout is tracked and dispatched only on confirmation. The negative button has no
            // listener and just closes the dialog.
            positiveButtonListener = { _, _ ->
                analytics.trackEvent(R.string.event_profile_logout, AnalyticsProvider.FIREBASE)
                actionEvent.value = StateUpdate(Action.Dismiss)
            }
            setNegativeButton(R.string.no, null)
        })
    }

    override fun onCleared() {
        super.onCleared()
        phoneVerificationController.removeListener(this)
        request?.cancel()
        // The reference is dropped after cancelling, so the request is not kept past clearing.
        request = null
    }

    init {
        analytics.trackEvent(R.string.event_view_profile, AnalyticsProvider.FIREBASE)

        // Registration happens once per instance, so a later verification-required callback can
        // set phoneVerificationRequired.
        phoneVerificationController.addListener(this)
    }

    override fun onUpdate() {
        phoneVerificationRequired.value = true
    }
}
