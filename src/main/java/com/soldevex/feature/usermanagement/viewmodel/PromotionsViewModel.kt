package com.soldevex.feature.usermanagement.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.SessionManager
import promotions.Promotion
import com.soldevex.jp.R
import app.dialog5.InfoDialog
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.viewstate.Event
import app.payment.intent.UserManager
import app.payment.intent.SmsNotificationCoordinator as PhoneVerificationController
import ui.viewmodel.BaseViewModel
import app.viewstate.hide
import promotions.PromotionRepository
import app.camera3.AnalyticsTracker
import analytics.AnalyticsProvider
import java.util.Locale

/**
 * Holds the promo code typed in the UI and redeems it, asking for phone verification first when a
 * promotion code needs it.
 */
class PromotionsViewModel(
    private val application: Application,
    val analytics: AnalyticsTracker,
    private val userManager: UserManager,
    private val phoneVerificationController: PhoneVerificationController,
    private val sessionManager: SessionManager,
    private val promotionsRepository: PromotionRepository
) : BaseViewModel(), SessionManager.SessionListener {

    val promoCode = MutableLiveData<String>()

    /** The user's promotions as the repository reports them (a failure is a failed Result). */
    val promotions = promotionsRepository.getPromotions()

    /** The repository under the name the redeem path (submitPromotion) uses. */
    val promotionRepository: PromotionRepository get() = promotionsRepository

    /** The application context, for the redeem path's messages. */
    val context: Application get() = application

    /** Hides the loading indicator. */
    private fun hideLoading() = hide()

    /** Sends a one-off UI event to the screen. */
    private fun dispatch(event: UiEvent) {
        delegateEvents.value = app.viewstate.Event(event)
    }

    /** Session changes need no action here: the next submit fetches the current user. */
    override fun onClearSession() {}

    override fun onNewSession() {}

    init {
        // Registered for the view model's whole life and removed in onCleared, so phone
        // verification callbacks reach this instance.
        sessionManager.onSessionChangedListeners.add(this)
    }

    sealed class PromotionEvent {
        data class PromoAdded(val promotion: Promotion) : PromotionEvent()
        object Idle : PromotionEvent()
    }

    enum class PromoCodeType {
        UNKNOWN, PROMOTION, VALIDATION
    }

    companion object {
        /**
         * A null code is UNKNOWN; a code containing "vl" in any case is VALIDATION, else
         * PROMOTION. For example, "SUMMERVL10" is VALIDATION, "SUMMER10" is PROMOTION, and "" is
         * PROMOTION.
         */
        fun parsePromoCodeType(string: String?): PromoCodeType = when {
            string == null -> PromoCodeType.UNKNOWN
            !string.lowercase(Locale.getDefault()).contains("vl") -> PromoCodeType.PROMOTION
            else -> PromoCodeType.VALIDATION
        }
    }

    /**
     * Description: Fetch incoming voucher from the UI and process get user
     */
    fun submitPromoCode() {
        analytics.trackEvent(
            id = R.string.event_submit_promo,
            stamp = AnalyticsProvider.FIREBASE
        )

        // A null or empty code emits Idle and never fetches the user or shows loading.
        promoCode.value.also { code ->
            if (code.isNullOrEmpty()) {
                delegateEvents.value = app.viewstate.Event(PromotionEvent.Idle)
            } else {
                showLoading()
                userManager.fetchUser(false) { user, throwable ->
                    when {
                        user != null -> {
                            // Only PROMOTION codes need a verified phone; VALIDATION codes go
                            // straight to redeeming.
                            if (parsePromoCodeType(code) == PromoCodeType.PROMOTION && user.hasVerifiedPhoneNumber != true) {
                                hideLoading()
                                val phoneNumber = user.phoneNumber
                                // Without a stored number the UI has to ask for one; otherwise a
                                // dialog opens and verification starts on the stored number.
                                if (phoneNumber.isNullOrEmpty()) {
                                    dispatch(UiEvent.ShowPhoneVerificationRequired)
                                } else if (user.hasVerifiedPhoneNumber != true) {
                                    showBuilder(phoneVerificationController.createVerificationDialog(application, phoneNumber))
                                    // The prompt step and source are set before startVerification
                                    // runs.
                                    phoneVerificationController.verifier.setCallbacks({}, {})
                                    phoneVerificationController.startVerification()
                                }
                            } else {
                                // Runs in viewModelScope, so the redeem call is cancelled when the
                                // view model is cleared.
                                viewModelScope.launch {
                                    try {
                                        val promotion = promotionsRepository.addPromotion(code).getOrThrow().promotion
                                        hideLoading()
                                        delegateEvents.value = app.viewstate.Event(PromotionEvent.PromoAdded(promotion))
                                    } catch (e: Exception) {
                                        hideLoading()
                                        showError(null, e)
                                    }
                                }
                            }
                        }
                        throwable != null -> {
                            hideLoading()
                            showError(null, throwable)
                        }
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        sessionManager.onSessionChangedListeners.remove(this)
    }

    /**
     * Called by the controller once the phone is verified; it only confirms, and the code must be
     * submitted again.
     */
    fun onPhoneVerified() {
        showBuilder(
            InfoDialog.Builder().apply {
                setTitle(R.string.message_phone_verified_title)
                setMessage(R.string.message_phone_verified_message)
                positiveButtonResId = R.string.dismiss
                positiveListener = null
            }
        )
    }

    /** The outcome of a promo submit as the add-promo screen shows it. */
    sealed interface Event {
        /** The code was empty: the input is marked invalid. */
        object Error : Event
        /** The promotion was added. */
        object Success : Event
    }

    /** The add-promo screen's events, read from the submit's PromotionEvent results. */
    val events: androidx.lifecycle.LiveData<app.viewstate.Event<Event>> =
        androidx.lifecycle.MediatorLiveData<app.viewstate.Event<Event>>().apply {
            addSource(delegateEvents) { wrapped ->
                when (wrapped.content) {
                    is PromotionEvent.Idle -> value = app.viewstate.Event(Event.Error)
                    is PromotionEvent.PromoAdded -> value = app.viewstate.Event(Event.Success)
                }
            }
        }

    /** The loading state of the submit, as the screen's progress display reads it. */
    val uiState: androidx.lifecycle.LiveData<app.viewstate.ResultState> =
        androidx.lifecycle.MediatorLiveData<app.viewstate.ResultState>().apply {
            addSource(loaderEvents) { value = it.content }
        }

    sealed class UiEvent {
        object Dismiss : UiEvent()
        object ShowPhoneVerificationRequired : UiEvent()
    }

    /** The promotions screen's navigation requests (see LambdaDispatcher kind 25). */
    sealed class Navigation : app.requests.Request() {
        /** Opens the sign-in screen. */
        object SignIn : Navigation()
        /** Scans a promo code with the camera, asking for the camera permission first. */
        object ScanCode : Navigation()
    }
}
